/*
 * Shows a consent prompt that back presses and outside taps cannot cancel, so the user must pick
 * one of two buttons. onCreateView builds the long styled notice in a single span chain, with
 * click spans on the two linked titles. It wires the cancel and confirm texts to one listener
 * class, told apart by 0 and 1. The listener field holds the agree and reject callbacks. show is
 * replaced so that it can be called after the host's state is saved.
 */
package com.rq.clock.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogWarmPromptBinding
import com.umeng.umzid.R
import app.ui.listener.WarmPromptAgreementSpan
import app.ui.listener.WarmPromptPrivacySpan
import app.ui.listener.WarmPromptClickListener

/**
 * 弹出协议弹窗
 */
class WarmPromptDialog : BaseDialogFragment() {

    lateinit var warmPromptBinding: DialogWarmPromptBinding

    var listener: WarmPromptListener? = null

    interface WarmPromptListener {
        fun onAgree()
        fun onReject()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after super, which has already applied the fragment's own cancelable flag to
        // the dialog, so this value is the one that stays. Back presses and outside taps then do
        // nothing.
        dialog?.setCancelable(false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(com.rq.clock.R.layout.dialog_warm_prompt, container, false)
        warmPromptBinding = DialogWarmPromptBinding.bind(root)
        // The app name comes from the imported R class, not com.rq.clock.R, and is put into both
        // the plain text and the span text.
        val appName = getString(R.string.app_name)
        warmPromptBinding.tvContent.text = this.getString(com.rq.clock.R.string.app_declare_basic_content, appName)
        // Each style call after an append applies only to the segment just appended. Section
        // titles are bold, and each description is bold, 10 dp, and white at 0x99 alpha (about 60%
        // opaque). create() writes the result into tvContent and replaces the text set just above.
        SpanUtils.with(warmPromptBinding.tvContent)
            .append("　　欢迎来到${appName}~在使用时，需要连接网络，产生的流量费用请咨询当地运营商。在使用前，请认真阅读")
            .append("《用户协议》").setClickSpan(WarmPromptAgreementSpan(this))
            .append("和")
            .append("《隐私政策》").setClickSpan(WarmPromptPrivacySpan(this))
            .append("您需要同意并接受全部条款后再开始我们的服务。我们将要严格按照上述协议为您提供服务，保护您的信息安全。")
            .append("\n\n").append("为了更好地使用产品功能，您在使用过程中可能会收集以下信息:")
            .append("\n").append("1.设备信息（含硬件型号、MAC地址、IP地址、BSSID等)").setBold()
            .append("\n").append("1.用于登录注册时作为识别真实用户而非外挂软件、机器的依据。\n"
                    + "2.用于广告SDK形成特征标签，向您提供更加相关的广告。\n"
                    + "3.用于收集应用产生的Bug信息，以便我们更好的改进产品。\n"
                    + "4.收集设备MAC地址等设备信息用于帮助我们分析app在不同终端设备上的表现，以适配更多的终端设备。我们会对收集的信息进行加密，从而提高对隐私的保护。如您选择不开启此权限，您将无法使用此权限特定的功能，但不影响您使用app提供的其它服务。")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("2.存储").setBold()
            .append("\n").append("1.用于数据缓存，页面缓存，优化页面中的展示效果，提升响应速度")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("3.定位").setBold()
            .append("\n").append("1.用于获取获取最新天气、温度、湿度信息")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("4.访问网络").setBold()
            .append("\n").append("1.用于用户意见反馈。")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("5.获取WiFi状态").setBold()
            .append("\n").append("1.用于判断网络质量")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("6.获取网络状态").setBold()
            .append("\n").append("1.用于获取当前网络状态是否良好")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("7.应用程序列表信息").setBold()
            .append("\n").append("1.为了统计最终用户设备中各个移动应用的活跃情况，帮助分析并优化其产品功能和体验，减少对最终用户设备电量以及移动流量的消耗，我们会收集最终用户设备中的应用程序列表信息")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .append("\n").append("8.粗略位置信息").setBold()
            .append("\n").append("1.第三方SDK中将收集粗略位置信息，用于广告投放与监测归因\n"
                    + "2.为了根据不同的地域范围提供不同的统计分析服务，我们会收集最终用户的设备位置信息，以便根据分地域的统计分析结果对app进行优化，提升最终用户的使用体验。")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#99FFFFFF"))
            .setBold()
            .create()
        warmPromptBinding.tvCancel.setOnClickListener(WarmPromptClickListener(this, 0))
        warmPromptBinding.tvConfirm.setOnClickListener(WarmPromptClickListener(this, 1))
        return warmPromptBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Unlike the base show, this commits with state loss allowed, so calling it after the host
        // has saved its state does not throw; the dialog may then not return after recreation. Any
        // exception from the transaction is swallowed, and the prompt simply does not appear.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignored: Exception) {
        }
    }
}
