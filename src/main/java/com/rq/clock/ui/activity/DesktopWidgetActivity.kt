/*
 * Shows every entry of SkinProvider.skins in a two-column grid through DesktopWidgetSkinAdapter.
 * The close button only finishes the activity.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.provider.SkinProvider
import com.rq.clock.databinding.ActivityDesktopWidgetBinding
import com.rq.clock.ui.adapter.DesktopWidgetSkinAdapter

/** More tools → desktop widget: the previews of the clock skins, to place as a home-screen widget. */
class DesktopWidgetActivity : AppCompatActivity() {
    lateinit var binding: ActivityDesktopWidgetBinding

    val skinAdapter = DesktopWidgetSkinAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDesktopWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }
        binding.rcvDesktop.layoutManager = GridLayoutManager(this, 2)
        binding.rcvDesktop.adapter = skinAdapter
        // The list is handed over once in onCreate. Nothing is observed afterwards.
        skinAdapter.setList(SkinProvider.skins)
    }
}
