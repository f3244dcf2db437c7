package com.rq.clock.ui.activity

import android.os.Bundle
import app.clock.handler.MoreSettingClickListener
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivityMoreSettingBinding

/**
 * More settings (from settings): back (0), then rate (1), agreement (2), privacy (3), update notes
 * (4), contact the developer (5), user group (6) and delete account (7).
 */
class MoreSettingActivity : BaseActivity() {
    lateinit var binding: ActivityMoreSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener(MoreSettingClickListener(this, 0))
        binding.rows.forEachIndexed { index, row ->
            row.setOnClickListener(MoreSettingClickListener(this, index + 1))
        }
    }
}
