/*
 * Shows the stored countdown days through the view model's dayList, which ActivityStateObserver
 * index 0 applies to the list. Each onResume reloads the list with QueryCountDownDay. The first
 * resume is the initial load. CountdownDayProvider gets a progress callback and observes this
 * lifecycle. That listener is cleared in onDestroy.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clock.handler.ActivityStateObserver
import app.clock.handler.CountdownDayClickListener
import app.clock.handler.CountdownDayItemClickListener
import app.clock.handler.CountdownDayProgressCallback
import app.countdown.QueryCountDownDay
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivityCountdownDayBinding
import com.rq.clock.repo.provider.CountdownDayProvider
import com.rq.clock.ui.adapter.CountdownDayAdapter
import com.rq.clock.viewmodel.CountdownDayViewModel
import kotlinx.coroutines.launch

/** The countdown days: the year's progress in the header, the stored days below, add at the top. */
class CountdownDayActivity : BaseActivity() {
    lateinit var binding: ActivityCountdownDayBinding
    val adapter by lazy { CountdownDayAdapter() }
    val viewModel by viewModels<CountdownDayViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountdownDayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.taskRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.taskRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(CountdownDayItemClickListener(this))
        binding.closeImageView.setOnClickListener(CountdownDayClickListener(this, 0))
        binding.editImageView.setOnClickListener(CountdownDayClickListener(this, 1))
        viewModel.dayList.observe(this, ActivityStateObserver(this, 0))
        CountdownDayProvider.listener = CountdownDayProgressCallback(this)
        lifecycle.addObserver(CountdownDayProvider)
    }

    override fun onResume() {
        super.onResume()
        // Back from the editor the list is read again.
        lifecycleScope.launch { QueryCountDownDay(viewModel)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The provider is shared, so without this it would keep a reference to the destroyed
        // activity.
        CountdownDayProvider.listener = null
    }
}
