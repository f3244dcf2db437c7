package app.skin

import android.graphics.Typeface

/** Fonts loaded once from assets and shared by the clock views and dialogs. */
object Fonts {
    /** font/digital-7-mono-3.ttf, null until first loaded. */
    var digital: Typeface? = null
}
