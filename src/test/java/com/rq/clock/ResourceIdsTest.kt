package com.rq.clock

import android.view.LayoutInflater
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The packaged resources hold the hand-written ids, which code also uses as literals. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun literalIdsOfTheCodeNameTheirResources() {
        // SkinSelectClickListener adds its tab fragments to container 2131296365
        assertEquals("basic_frame", context.resources.getResourceEntryName(2131296365))
        assertEquals("Desk Clock", context.getString(R.string.app_name))
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_hint, null)
        assertEquals("androidx.constraintlayout.widget.ConstraintLayout", root.javaClass.name)
    }
}
