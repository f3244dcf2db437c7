/*
 * Shows a dialog of tool shortcuts. onCreateView finds its views one by one into a hand-built
 * binding and wires each one to MoreToolDialogClickListener with its own code. On every resume,
 * onResume decides whether the row in douyinLayout is visible. When it is, onResume also copies
 * the text from AppConfigProvider.getClipboardText to the clipboard.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogMoreToolBinding
import app.provider.AppConfigProvider
import app.ui.listener.MoreToolDialogClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * binding is lateinit and assigned in onCreateView, which onResume relies on since it runs later
 * in the lifecycle.
 */
class MoreToolDialog : BaseDialogFragment() {


    lateinit var binding: DialogMoreToolBinding
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_more_tool, container, false)
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException rather than the missing-view exception; rootLayout fills the first
        // two binding slots.
        val rootLayout = view as FrameLayout
        // 依次查找子 view，missingId 为当前查找的 id，找不到时抛出异常
        var missingId = R.id.iv_close
        run {
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_countdown
            val ivCountdown = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_countdown_day
            val ivCountdownDay = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_desktop_widget
            val ivDesktopWidget = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_float_clock
            val ivFloatClock = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_health
            val ivHealth = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_slow
            val ivSlow = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_timer
            val ivTimer = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.ll_shopping
            val douyinLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.tv_more
            val tvMore = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_recommend
            val tvRecommend = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_shop
            val tvShop = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Argument order has to match the DialogMoreToolBinding constructor; the view found by
            // R.id.ll_shopping is passed as douyinLayout.
            binding = DialogMoreToolBinding(
                rootLayout, rootLayout, ivClose, ivCountdown, ivCountdownDay, ivDesktopWidget,
                ivFloatClock, ivHealth, ivSlow, ivTimer, douyinLayout,
                tvMore, tvRecommend, tvShop
            )
            // Code 0 goes to the root, so it gets taps that no child view with its own listener
            // consumes; code 1 is the close icon.
            rootLayout.setOnClickListener(MoreToolDialogClickListener(this, 0))
            binding.ivClose.setOnClickListener(MoreToolDialogClickListener(this, 1))
            // Codes do not follow icon order: ivTimer is 2, ivHealth is 4, ivFloatClock is 8. Keep
            // each code tied to its view rather than renumbering by position.
            binding.ivTimer.setOnClickListener(MoreToolDialogClickListener(this, 2))

            binding.ivCountdown.setOnClickListener(MoreToolDialogClickListener(this, 3))
            binding.ivHealth.setOnClickListener(MoreToolDialogClickListener(this, 4))
            binding.ivCountdownDay.setOnClickListener(MoreToolDialogClickListener(this, 5))
            binding.ivDesktopWidget.setOnClickListener(MoreToolDialogClickListener(this, 6))
            binding.ivSlow.setOnClickListener(MoreToolDialogClickListener(this, 7))
            binding.ivFloatClock.setOnClickListener(MoreToolDialogClickListener(this, 8))
            // Code 9 belongs to douyinLayout, the row that onResume may hide.
            binding.douyinLayout.setOnClickListener(MoreToolDialogClickListener(this, 9))


            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Both conditions must hold: the app with the package name checked here must be installed,
        // and configString must be non-empty. Because this runs on each resume, the clipboard is
        // written again every time the dialog comes back to the foreground.
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme") && AppConfigProvider.configString.isNotEmpty()) {
            ClipboardUtils.copyText(AppConfigProvider.getClipboardText())
            binding.douyinLayout.visibility=View.VISIBLE
        }else{
            // GONE rather than INVISIBLE, so the row takes no space when hidden.
            binding.douyinLayout.visibility=View.GONE

        }
    }

}
