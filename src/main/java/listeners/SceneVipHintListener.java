package listeners;

import com.rq.clock.ui.dialog.OpenVipHintDialog;
import com.rq.clock.ui.fragment.media.SceneVideoFragment;

/**
 * Confirming the VIP hint shown for a VIP item reports it on the fragment's OpenVipViewModel, as
 * the clock's VIP hint callback does; nothing is applied.
 */
public final class SceneVipHintListener implements OpenVipHintDialog.VipHintListener {
    public final SceneVideoFragment fragment;

    public SceneVipHintListener(SceneVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getOpenVipViewModel().getErrorEvent().setValue(true);
    }
}
