package com.rq.clock.clock

import com.rq.clock.base.BaseActivity

/** A plain screen of the app's base class, which shows the process-wide pop-ups (ClockActivity is not in the build yet). */
class PopupHost : BaseActivity()
