package skinui

import com.rq.clock.ui.dialog.SkinSelectDialog
import com.rq.clock.ui.fragment.skin.SkinSelectFragment
import listeners.FreeVipOfferListener

/** The free-VIP offer of the VIP hint shown for a locked skin, on the skin dialog's OpenVipViewModel. */
class SkinDialogListener(fragment: SkinSelectFragment) :
    FreeVipOfferListener(fragment, (fragment.requireParentFragment() as SkinSelectDialog).openVipViewModel)
