/*
 * Shows a health reminder with an icon and a title whose first two characters are coloured, and
 * vibrates for one second each time the view is created. newInstance puts the drawable id and
 * title into the fragment arguments, and onCreateView reads them back. With no arguments, the icon
 * and text stay as the layout defines them. The OK button only dismisses.
 */
package com.rq.clock.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.VibrateUtils
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogHealthHelperWarnBinding

class HealthHelperWarnDialog : BaseDialogFragment() {
    private lateinit var binding: DialogHealthHelperWarnBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogHealthHelperWarnBinding.inflate(inflater,container,false)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        arguments?.run {
            // getInt returns 0 when the key is absent.
            val drawableId = getInt("drawableId")
            val title = getString("title")
            val spannableString = SpannableString(title)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#F2B03E"))
            // The span covers indices 0 to 2, exclusive, so the title needs at least two
            // characters or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.messageText.text = spannableString
            binding.iconImage.setImageResource(drawableId)
        }
        // The duration is in milliseconds, and vibration needs the VIBRATE permission.
        VibrateUtils.vibrate(1000)
        return binding.root
    }

    companion object {
        /**
         * Values go into the arguments Bundle rather than fields, so they survive the fragment
         * being recreated by the system.
         */
        fun newInstance(drawableId: Int, title: String?): HealthHelperWarnDialog {
            val args = Bundle()
            args.putInt("drawableId", drawableId)
            args.putString("title", title)
            val fragment = HealthHelperWarnDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
