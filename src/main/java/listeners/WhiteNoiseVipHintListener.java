package listeners;

import com.rq.clock.ui.dialog.OpenVipHintDialog;
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;

/**
 * Confirming the VIP hint shown for a VIP item reports it on the fragment's OpenVipViewModel, as
 * the clock's VIP hint callback does; nothing is applied.
 */
public final class WhiteNoiseVipHintListener implements OpenVipHintDialog.VipHintListener {
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseVipHintListener(WhiteNoiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getOpenVipViewModel().getErrorEvent().setValue(true);
    }
}
