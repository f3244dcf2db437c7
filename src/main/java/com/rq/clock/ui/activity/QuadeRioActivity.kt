/*
 * Controls the floating clock held by QuadeRioController. The switch starts from whether the float
 * window is shown and reports changes to CheckedChangeListener index 0. The seek bars feed their
 * own listeners. The controller's width and height events, observed here, each resize one
 * dimension through setFloatSize. The style grid lists SkinProvider.pendingSkins. VIP state, open
 * and error events reach LiveDataObserver indices 0–2.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.clock.handler.CheckedChangeListener
import app.clock.handler.FloatHeightSeekListener
import app.clock.handler.FloatWidthSeekListener
import app.clock.handler.LiveDataObserver
import app.clock.handler.QuadeRioStyleClickListener
import app.provider.SkinProvider
import app.quaderio.AlphaSeekListener
import app.quaderio.QuadeRioController
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import com.rq.clock.databinding.ActivityQuadeRioBinding
import com.rq.clock.ui.adapter.QuadeRioStyleAdapter
import com.rq.clock.viewmodel.OpenVipViewModel

/**
 * More tools → float clock: the switch shows the clock in a window over other apps (overlay
 * permission first), the sliders set its opacity, width and height, and the list its style.
 */
class QuadeRioActivity : AppCompatActivity() {
    lateinit var binding: ActivityQuadeRioBinding

    val styleAdapter = QuadeRioStyleAdapter()

    val openVipViewModel by viewModels<OpenVipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuadeRioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rcvClock.layoutManager = GridLayoutManager(this, 2)
        binding.rcvClock.adapter = styleAdapter
        styleAdapter.setList(SkinProvider.pendingSkins)
        styleAdapter.setOnItemClickListener(QuadeRioStyleClickListener(this))
        // The state is restored before the listener is attached, so restoring it does not trigger
        // CheckedChangeListener.
        binding.enableSwitch.isChecked = QuadeRioController.isFloatWindowShown
        // Called directly because setting isChecked above ran with no listener attached yet.
        updateQuadeRioState(binding.enableSwitch.isChecked)
        binding.enableSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.sizeSeekBar.setOnSeekBarChangeListener(FloatWidthSeekListener(this))
        binding.heightSeekBar.setOnSeekBarChangeListener(FloatHeightSeekListener(this))
        openVipViewModel.vipState.observe(this, LiveDataObserver(this, 0))
        openVipViewModel.openVipEvent.observe(this, LiveDataObserver(this, 1))
        openVipViewModel.errorEvent.observe(this, LiveDataObserver(this, 2))
        // Each event carries one dimension and passes null for the other. Delivery stops when this
        // activity is not at least started.
        QuadeRioController.floatWidthEvent.observe(this) { QuadeRioController.setFloatSize(it, null) }
        QuadeRioController.floatHeightEvent.observe(this) { QuadeRioController.setFloatSize(null, it) }
    }

    /** The sliders act while the float clock is on; the opacity one on the float's background. */
    fun updateQuadeRioState(isChecked: Boolean) {
        // With the switch off the sliders are disabled. The opacity slider keeps whatever listener
        // it already had.
        binding.opacitySeekBar.isEnabled = isChecked
        binding.sizeSeekBar.isEnabled = isChecked
        binding.heightSeekBar.isEnabled = isChecked
        val background = QuadeRioController.imageView
        // Without a float image view, no opacity listener is attached even when the switch is on.
        if (isChecked && background != null) {
            // The float's root view must contain iv_float_border, or the !! throws.
            binding.opacitySeekBar.setOnSeekBarChangeListener(
                AlphaSeekListener(background, QuadeRioController.rootView.findViewById<RoundedImageView>(R.id.iv_float_border)!!)
            )
        }
    }
}
