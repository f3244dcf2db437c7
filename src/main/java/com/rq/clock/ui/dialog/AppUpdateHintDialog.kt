/*
 * Shows a blocking update prompt with the latest version name and release notes taken from an
 * AppConfig. The config arrives as JSON under the "update_info" argument and is parsed in
 * onCreate, which runs before onCreateView, so the text can be filled as the view is built. Both
 * buttons are handled by AppUpdateHintClickListener, told apart by the index passed to it, and
 * back presses and outside touches are disabled once the dialog exists.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogAppUpdateHintBinding
import app.model.AppConfig
import app.ui.listener.AppUpdateHintClickListener

class AppUpdateHintDialog : BaseDialogFragment() {

    lateinit var binding: DialogAppUpdateHintBinding

    /**
     * Public Java field, so a caller can also assign it directly; a parsed argument in onCreate
     * overwrites it.
     */
    @JvmField
    var updateInfo: AppConfig? = null

    /**
     * The dialog object exists by this point, so back presses and outside touches can no longer
     * close it. Only the cancel button dismisses it; the update button installs the downloaded APK.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
    }

    /**
     * With no arguments bundle, updateInfo keeps whatever was set before; with one, it is replaced
     * by the parsed "update_info" JSON.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            updateInfo = GsonUtils.fromJson(
                it.getString("update_info"),
                AppConfig::class.java
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_app_update_hint, container, false)

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentLayout))
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImage)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iconImage))
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headerText))
        val versionText = ViewBindings.findChildViewById<TextView>(view, R.id.versionText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.versionText))
        // Both buttons are TextViews; confirmButton is looked up by R.id.updateNowText and
        // titleText by R.id.headerText.
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val confirmButton = ViewBindings.findChildViewById<TextView>(view, R.id.updateNowText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.updateNowText))
        val updateInfoText = ViewBindings.findChildViewById<TextView>(view, R.id.updateInfoText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.updateInfoText))
        binding = DialogAppUpdateHintBinding(
            view as ConstraintLayout,
            contentLayout,
            iconImage,
            titleText,
            versionText,
            cancelButton,
            confirmButton,
            updateInfoText
        )

        // 取消按钮点击事件
        cancelButton.setOnClickListener(AppUpdateHintClickListener(this, 0))

        // 确认按钮点击事件
        binding.confirmButton.setOnClickListener(AppUpdateHintClickListener(this, 1))

        // If no config is present, the version and notes views keep the text from the layout.
        updateInfo?.let {
            // The version name fills the placeholder in the app_update_version string resource.
            binding.versionText.text = getString(R.string.app_update_version, it.latestVersionName)
            binding.updateInfoText.text = it.appUpdateInfo
        }

        return binding.root
    }
}
