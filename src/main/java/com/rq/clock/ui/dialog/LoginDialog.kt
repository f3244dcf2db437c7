/*
 * Handles login. The close icon, login text and register text each get a LoginClickListener with
 * this dialog and the codes 0, 1 and 2. The agreement checkbox keeps agreedToTerms current, and
 * two fixed ranges of its text become coloured link spans. A true loginEvent shows the loading
 * overlay, and onActivityResult hides it, shows a toast and, on the success code, calls the
 * Callback and dismisses.
 */
package com.rq.clock.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogLoginBinding
import app.clock.handler.ActivityStateObserver
import app.ui.listener.LoginClickListener
import app.ui.listener.PrivacyPolicySpan
import app.ui.listener.UserAgreementSpan
import event.AppScope

class LoginDialog : BaseDialogFragment() {
    lateinit var binding: DialogLoginBinding
    @JvmField
    var listener: Callback? = null
    /**
     * Mirrors the checkbox state so the click listeners can read it as a plain field.
     */
    @JvmField var agreedToTerms = false
    /**
     * Set to true here when a successful loginEvent arrives.
     */
    @JvmField var loginInProgress = false

    interface Callback{
        fun onConfirm()
    }

    /**
     * The overlay is hidden before the codes are checked, so it clears even for results this
     * method does not handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.loadingContainer.visibility = View.GONE
        when(requestCode) {
            1002 -> {
                when (resultCode) {
                    // Only request 1002 with result 1006 counts as success, and 1004 or 1005 only
                    // show the failure toast.
                    1006 -> {
                        ToastUtils.showShort(getString(R.string.text_login_success))
                        listener?.onConfirm()
                        dismiss()
                    }
                    1004, 1005 -> {
                        ToastUtils.showShort(getString(R.string.text_login_failed))
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoginBinding.inflate(inflater, container, false)

        binding.closeIcon.setOnClickListener(LoginClickListener(this, 0))
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            agreedToTerms = isChecked
        }
        // WeChat and QQ login; both require the agreement box (LoginClickListener).
        binding.loginText.setOnClickListener(LoginClickListener(this, 1))
        binding.registerText.setOnClickListener(LoginClickListener(this, 2))
        // The observer is bound to viewLifecycleOwner, so it stops receiving wechatLogin updates
        // once the view is destroyed.
        AppScope.wechatLogin.observe(viewLifecycleOwner, ActivityStateObserver(this, 5))

        // False values are ignored, so the overlay is never hidden from here.
        AppScope.loginEvent.observe(viewLifecycleOwner) { success ->
            if (success) {
                loginInProgress = true
                binding.loadingContainer.visibility = View.VISIBLE
            }
        }

        // The spans are built over the checkbox's current text, which must be at least 17
        // characters long or setSpan throws.
        val text = binding.agreeCheckBox.text.toString()
        val spannableString = SpannableStringBuilder(text)

        // Fixed character ranges of the two links inside the agreement text
        val userAgreementStart = 6
        // The end index is exclusive, so the user agreement link covers characters 6 to 9.
        val userAgreementEnd = 10
        // Each range gets a colour span and a separate click span, and the colour span is
        // end-inclusive, so text inserted at the end of the range also takes the colour.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ef8383")),
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            UserAgreementSpan(this),
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyStart = 13
        // The privacy policy link covers characters 13 to 16.
        val privacyPolicyEnd = 17
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ef8383")),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            PrivacyPolicySpan(this),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.agreeCheckBox.text = spannableString
        // LinkMovementMethod passes touches on the text to any ClickableSpan under them, and a
        // plain TextView does not.
        binding.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }
}
