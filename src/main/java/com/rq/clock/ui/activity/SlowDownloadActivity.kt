package com.rq.clock.ui.activity

import android.os.Bundle
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivitySlowDownloadBinding

/** "Slow download" page (more tools 7, signature screen): its picture, closed by the top icon. */
class SlowDownloadActivity : BaseActivity() {
    lateinit var binding: ActivitySlowDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlowDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivTop.setOnClickListener { finish() }
    }
}
