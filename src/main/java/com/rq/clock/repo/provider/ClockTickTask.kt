/*
 * Wall-clock tick: each run loads the current time into ClockProvider's shared calendar and
 * reports hour, minute and second to ClockProvider's listener. At the start of each hour it calls
 * ring and may vibrate. When showHealth and the ShowHealth preference are both on, it posts a
 * reminder picture id the first time each period of the day is reached, and UiEventHolder's shown
 * flags keep each period to one post. It fires a set alarm when hour and minute match, then
 * schedules itself for the next whole second.
 */
package com.rq.clock.repo.provider

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.VibrateUtils
import com.rq.clock.R
import app.provider.UiEventHolder
import app.provider.LiveEvents
import java.util.Calendar

class ClockTickTask : Runnable {
    override fun run() {
        ClockProvider.calendar().apply {
            // The calendar object is shared, so it is reset to now on every run before any field
            // is read.
            timeInMillis = System.currentTimeMillis()
            // In 12-hour mode HOUR returns 0–11; noon and midnight show as 12.
            val is24h = SPUtils.getInstance().getBoolean("24HR", true)
            val hrValue = if (is24h) get(Calendar.HOUR_OF_DAY) else get(Calendar.HOUR).let { if (it == 0) 12 else it }
            val minuteValue = get(Calendar.MINUTE)
            val secondValue = get(Calendar.SECOND)

            ClockProvider.apply {
                clockUpdateListener?.onTick(hrValue, minuteValue, secondValue)
            }
            // Matches only in the first second of each hour, for example 15:00:00 but not
            // 15:00:01.
            if (minuteValue == 0 && secondValue == 0) {
                ClockProvider.apply {
                    ring()
                }
                if (SPUtils.getInstance().getBoolean("vibrationHint", false)) {
                    VibrateUtils.vibrate(500)
                }
            }
            // health reminders: each resource id is posted once per period of the day
            if (ClockProvider.showHealth) {
                if (SPUtils.getInstance().getBoolean("ShowHealth", true)) {
                    if (TimeUtils.isAm()) {
                        // In the morning both modes give hours below 12, except 12-hour midnight,
                        // which reads 12. So 8 to 11 AM passes this test the same way in either
                        // mode.
                        if (8 <= hrValue && hrValue < 12 && !UiEventHolder.morningPictureShown) {
                            UiEventHolder.morningPictureShown = true
                            UiEventHolder.periodPictureEvent.value = R.drawable.remind_morning
                        }
                    } else {
                        // Afternoon and evening hours read 12–23 in 24-hour mode but 12 and 1–11
                        // in 12-hour mode, so each period is tested with its own ranges in each
                        // mode.
                        if (SPUtils.getInstance().getBoolean("24HR", true)) {
                            if (12 <= hrValue && hrValue < 14 && !UiEventHolder.middayPictureShown) {
                                UiEventHolder.middayPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_afternoon_2
                            }
                            if (14 <= hrValue && hrValue < 17 && !UiEventHolder.afternoonPictureShown) {
                                UiEventHolder.afternoonPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_afternoon_1
                            }

                            // hrValue never goes above 23, so this covers 21:00 to 23:59.
                            if (21 <= hrValue && hrValue < 25 && !UiEventHolder.nightPictureShown) {
                                UiEventHolder.nightPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_night
                            }
                        } else {
                            // 12 PM and 1 PM, the 24-hour mode's 12–13.
                            if (!UiEventHolder.middayPictureShown && (hrValue == 12 || hrValue == 1)) {
                                UiEventHolder.middayPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_afternoon_2
                            }
                            // 2–4 PM, the 24-hour mode's 14–16.
                            if (!UiEventHolder.afternoonPictureShown && 2 <= hrValue && hrValue < 5) {
                                UiEventHolder.afternoonPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_afternoon_1
                            }

                            // 9–11 PM, the 24-hour mode's 21–23.
                            if (!UiEventHolder.nightPictureShown && 9 <= hrValue && hrValue < 12) {
                                UiEventHolder.nightPictureShown = true
                                UiEventHolder.periodPictureEvent.value = R.drawable.remind_night
                            }
                        }
                    }
                }
            }

            // Seconds are not compared, so the match holds for a whole minute. Clearing isAlarmSet
            // makes it fire only once. Alarm hour 24 is midnight, which reads 0.
            if (LiveEvents.isAlarmSet && LiveEvents.alarmHour % 24 == hrValue
                && LiveEvents.alarmMinute == minuteValue
            ) {
                // postValue is used, so these events reach observers on the main thread whatever
                // looper ClockProvider.handler runs on.
                LiveEvents.alarmRingEvent.postValue(true)
                LiveEvents.alarmTextEvent.postValue("")
                LiveEvents.isAlarmSet = false
            }
            // The task re-posts itself for the start of the next second until it is removed from
            // ClockProvider.handler, so the delays do not add up and skip a second.
            ClockProvider.handler.postDelayed(this@ClockTickTask, 1000 - System.currentTimeMillis() % 1000)
        }
    }
}
