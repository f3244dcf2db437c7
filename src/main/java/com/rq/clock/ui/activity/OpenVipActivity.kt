/*
 * Drives the VIP purchase screen. The price list comes from queryPriceList, launched at creation.
 * Taps on a price go to VipPriceClickListener, and the buttons use OpenVipClickListener indices 0
 * back, 1 contact, 2 confirm. Three view-model streams and the app-wide AppScope.wechatPay each
 * reach an OpenVipObserver by index. The agreement checkbox text gets two clickable spans before
 * any observer is attached.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clock.handler.MembershipAgreementSpan
import app.clock.handler.OpenVipClickListener
import app.clock.handler.OpenVipObserver
import app.clock.handler.PrivacyPolicySpan
import app.clock.handler.VipPriceClickListener
import app.countdown.queryPriceList
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivityOpenVipBinding
import com.rq.clock.ui.adapter.VipPriceAdapter
import com.rq.clock.viewmodel.OpenVipViewModel
import event.AppScope
import kotlinx.coroutines.launch

/**
 * The VIP page: the server's prices, the agreement box and WeChat Pay. The order's state comes back
 * through OpenVipObserver (0 order signed, 1 prices, 2 WeChat's pay answer, 3 the server's verdict).
 */
class OpenVipActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ActivityOpenVipBinding

    val priceAdapter = VipPriceAdapter()

    val viewModel by viewModels<OpenVipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rcvTitleList.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty. Prices arrive later through vipProducts and OpenVipObserver
        // index 1.
        binding.rcvTitleList.adapter = priceAdapter
        priceAdapter.setOnItemClickListener(VipPriceClickListener(this))
        binding.ivBack.setOnClickListener(OpenVipClickListener(this, 0))
        binding.tvContactUs.setOnClickListener(OpenVipClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(OpenVipClickListener(this, 2))
        initAgreement()
        viewModel.userInfoState.observe(this, OpenVipObserver(this, 0))
        viewModel.vipProducts.observe(this, OpenVipObserver(this, 1))
        // wechatPay lives in AppScope, not in this view model. Observing with this activity as
        // owner stops delivery once it is destroyed.
        AppScope.wechatPay.observe(this, OpenVipObserver(this, 2))
        viewModel.payEvent.observe(this, OpenVipObserver(this, 3))
        // viewModelScope survives a configuration change and is cancelled only when the view model
        // is cleared. The request is not restarted by recreation alone, because onCreate launches
        // a new one each time.
        viewModel.viewModelScope.launch { queryPriceList(viewModel) }
    }

    /** Links the agreement and privacy policy inside the agreement box's text. */
    private fun initAgreement() {
        val text = binding.cbAgreement.text.toString()
        val spannable = SpannableString(text)
        // indexOf returns -1 for a missing phrase. Both span ranges depend on "VIP", "agreement"
        // and "privacy policy" appearing in the checkbox text.
        val agreement = text.indexOf("agreement")
        val policy = text.indexOf("privacy policy")
        // The span runs from the first "VIP" to the end of the first "agreement", covering every
        // word between them. For example, in "agree to the VIP membership agreement", it covers
        // "VIP membership agreement".
        spannable.setSpan(MembershipAgreementSpan(this), text.indexOf("VIP"), agreement + "agreement".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(PrivacyPolicySpan(this), policy, policy + "privacy policy".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbAgreement.text = spannable
        // Without a LinkMovementMethod, the TextView does not pass taps to clickable spans.
        binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
    }
}
