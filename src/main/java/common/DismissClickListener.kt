package common

import android.view.View
import androidx.fragment.app.DialogFragment

/** A tap anywhere on the dialog closes it (kind tells the callers apart). */
class DismissClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
