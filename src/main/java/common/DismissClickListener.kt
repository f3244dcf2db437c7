package common

import android.view.View
import androidx.fragment.app.DialogFragment

/** Any click dismisses the dialog, set on its whole view or on a close button (kind tells the callers apart). */
class DismissClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
