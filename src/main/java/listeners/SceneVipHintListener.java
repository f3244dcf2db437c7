package listeners;

import com.rq.clock.ui.fragment.media.SceneVideoFragment;

/** The free-VIP offer of the VIP hint shown for a VIP scene video, on the fragment's OpenVipViewModel. */
public final class SceneVipHintListener extends FreeVipOfferListener {
    public SceneVipHintListener(SceneVideoFragment fragment) {
        super(fragment, fragment.getOpenVipViewModel());
    }
}
