package com.rq.clock.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.rq.clock.R

/**
 * Base of the app's dialogs: a title-less dialog in the DialogFullScreen style. Each dialog inflates
 * its own binding in onCreateView and is shown and closed with DialogFragment's show/dismiss.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }
}
