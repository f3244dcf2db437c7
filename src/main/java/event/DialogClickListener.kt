package event

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog's close button: any click dismisses the dialog (kind tells the callers apart). */
class DialogClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
