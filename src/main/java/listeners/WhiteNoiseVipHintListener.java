package listeners;

import com.rq.clock.ui.fragment.media.WhiteNoiseFragment;

/** The free-VIP offer of the VIP hint shown for a VIP white noise, on the fragment's OpenVipViewModel. */
public final class WhiteNoiseVipHintListener extends FreeVipOfferListener {
    public WhiteNoiseVipHintListener(WhiteNoiseFragment fragment) {
        super(fragment, fragment.getOpenVipViewModel());
    }
}
