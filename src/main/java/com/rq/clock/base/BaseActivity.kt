/*
 * Sets up the screen for each activity of the app. In onCreate it lets the window extend into a
 * display cutout on Android P and later, keeps the screen on and hides the status and navigation
 * bars. It then subscribes the activity to nine app-wide events, each with a LiveDataObserver
 * given the activity and a distinct integer from 0 to 8. onResume hides either bar again if it has
 * become visible.
 */
package com.rq.clock.base

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.rq.clock.repo.provider.CountdownDayProvider
import app.lifecycle.LiveDataObserver
import app.provider.AppConfigProvider
import app.provider.HealthWarnState
import app.provider.LiveEvents
import app.provider.SolarTermProvider
import app.provider.UiEventHolder

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The window attributes are read, changed and then assigned back, and it is the
            // assignment below that applies the change to the window.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
        // These observers are tied to this activity's lifecycle, so LiveData delivers to them only
        // while the activity is active and removes them when it is destroyed.
        HealthWarnState.drinkWaterWarnEvent.observe(this, LiveDataObserver(this, 4))
        HealthWarnState.overLookingWarnEvent.observe(this, LiveDataObserver(this, 5))
        HealthWarnState.standWarnEvent.observe(this, LiveDataObserver(this, 6))
        HealthWarnState.levatorAnusWarnEvent.observe(this, LiveDataObserver(this, 7))
        AppConfigProvider.appConfigEvent.observe(this, LiveDataObserver(this, 1))
        //倒数
        CountdownDayProvider.dayEvent.observe(this, LiveDataObserver(this, 8))
        SolarTermProvider.solarTermsLoaded.observe(this, LiveDataObserver(this, 2))
        UiEventHolder.periodPictureEvent.observe(this, LiveDataObserver(this, 3))
        LiveEvents.alarmRingEvent.observe(this, LiveDataObserver(this, 0))
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (BarUtils.isStatusBarVisible(this)) BarUtils.setStatusBarVisibility(
            this,
            false
        )
        if (BarUtils.isNavBarVisible(this)) BarUtils.setNavBarVisibility(
            this,
            false
        )
    }
}
