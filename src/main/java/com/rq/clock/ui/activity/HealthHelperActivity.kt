/*
 * Edits four health reminders kept in SPUtils. Each has an interval key that defaults to 10 and an
 * on/off key that defaults to false. onCreate fills the fields and switches from storage first. It
 * then attaches one toggle listener per switch, with indices 0–3 in the order water, distance,
 * stand, pelvic floor, and one text watcher per interval field.
 */
package com.rq.clock.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clock.handler.DrinkWaterInputWatcher
import app.clock.handler.HealthHelperToggleListener
import app.clock.handler.LevatorAnusInputWatcher
import app.clock.handler.OverLookingInputWatcher
import app.clock.handler.StandInputWatcher
import com.blankj.utilcode.util.SPUtils
import com.rq.clock.databinding.ActivityHealthHelperBinding

/**
 * Health helper: four reminders (drink water, look into the distance, stand up, pelvic floor
 * exercise), each with its interval in minutes and a switch. HealthWarnTask reads what is stored.
 */
class HealthHelperActivity : AppCompatActivity() {
    lateinit var binding: ActivityHealthHelperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthHelperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored values are shown before the listeners are attached, so showing them stores
        // nothing.
        val sp = SPUtils.getInstance()
        // Stored ints are shown as text. A key that was never written shows 10.
        binding.etDrinkWaterTime.setText(sp.getInt("drink_water_time", 10).toString())
        binding.etOverLookingTime.setText(sp.getInt("over_looking_time", 10).toString())
        binding.etStandTime.setText(sp.getInt("stand_time", 10).toString())
        binding.etLevatorAnusTime.setText(sp.getInt("levator_anus_time", 10).toString())
        // getBoolean without a default returns false for a missing key, so on a fresh install
        // every reminder starts off.
        binding.switchDrinkWater.isChecked = sp.getBoolean("is_drink_water")
        binding.switchOverLooking.isChecked = sp.getBoolean("is_over_looking")
        binding.switchStand.isChecked = sp.getBoolean("is_stand")
        binding.switchLevatorAnus.isChecked = sp.getBoolean("is_levator_anus")
        // The index tells the shared listener class which reminder it handles. It follows the same
        // order as the keys above.
        binding.switchDrinkWater.setOnCheckedChangeListener(HealthHelperToggleListener(this, 0))
        binding.switchOverLooking.setOnCheckedChangeListener(HealthHelperToggleListener(this, 1))
        binding.switchStand.setOnCheckedChangeListener(HealthHelperToggleListener(this, 2))
        binding.switchLevatorAnus.setOnCheckedChangeListener(HealthHelperToggleListener(this, 3))
        // Each field has its own watcher class, unlike the switches, which share one class by
        // index.
        binding.etDrinkWaterTime.addTextChangedListener(DrinkWaterInputWatcher(this))
        binding.etOverLookingTime.addTextChangedListener(OverLookingInputWatcher(this))
        binding.etStandTime.addTextChangedListener(StandInputWatcher(this))
        binding.etLevatorAnusTime.addTextChangedListener(LevatorAnusInputWatcher(this))
    }
}
