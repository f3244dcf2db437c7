package com.rq.clock.clock

import com.rq.clock.base.BaseActivity

/** A plain screen of the app's base class, which shows the process-wide pop-ups. */
class PopupHost : BaseActivity()
