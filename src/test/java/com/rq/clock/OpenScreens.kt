package com.rq.clock

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Builds screens and closes them after the test: the app's events are process-wide and deliver to one
 * observer, so a screen left open would take the pop-ups of later tests.
 */
class OpenScreens : ExternalResource() {
    val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }

    override fun after() = opened.forEach { if (!it.get().isDestroyed) it.close() }
}
