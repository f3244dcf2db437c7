/*
 * Builds the signature screen. It fills the hint text and the random switch from SPUtils' default
 * store, and gives the three clickable views and the list items to shared listener classes. It
 * then starts QuerySignatureJob on the lifecycle scope to fill the view model's signatureList,
 * whose changes reach ActivityStateObserver. Each listener receives the activity itself, and
 * binding and adapter are public, so those listeners can reach them.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.clock.handler.ActivityStateObserver
import app.clock.handler.SettingSwitchListener
import app.clock.handler.SignatureClickListener
import app.clock.handler.SignatureItemClickListener
import app.countdown.QuerySignatureJob
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivitySignatureBinding
import com.rq.clock.ui.adapter.SignatureAdapter
import com.rq.clock.viewmodel.SignatureViewModel
import kotlinx.coroutines.launch

/**
 * Signature screen (clock corner 5): the signature the clock shows, the server's list to pick
 * from, editing it, and whether the start picks one at random.
 */
class SignatureActivity : BaseActivity() {
    /**
     * Set in onCreate before any listener is attached; reading it earlier throws.
     */
    lateinit var binding: ActivitySignatureBinding

    val adapter = SignatureAdapter()

    private val viewModel by viewModels<SignatureViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sp = SPUtils.getInstance()
        // Shows the saved signature, or the built-in default text when the key was never written.
        binding.hintText.text = sp.getString("SkinModelsignature", "人生如逆旅，我亦是行人")
        binding.randomCheck.isChecked = sp.getBoolean("random_show_signature", false)
        binding.randomCheck.setOnCheckedChangeListener(SettingSwitchListener.RANDOM_SIGNATURE)
        // The three views share one listener class and are told apart by the index 0, 1 or 2.
        binding.backImage.setOnClickListener(SignatureClickListener(this, 0))
        binding.slowImage.setOnClickListener(SignatureClickListener(this, 1))
        binding.editText.setOnClickListener(SignatureClickListener(this, 2))
        binding.signatureList.adapter = adapter
        adapter.setOnItemClickListener(SignatureItemClickListener(this))
        viewModel.signatureList.observe(this, ActivityStateObserver(this, 3))
        // The job runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { QuerySignatureJob(viewModel).run() }
    }
}
