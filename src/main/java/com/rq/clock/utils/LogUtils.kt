package com.rq.clock.utils

import android.util.Log

/** Debug log of this text under the app's tag. */
fun String.logD() {
    Log.d("clock", this)
}
