/*
 * The four show modes a float window's Config can carry; CURRENT_ACTIVITY is its default.
 */
package app.floatwindow

enum class ShowPattern {
    CURRENT_ACTIVITY,

    FOREGROUND,

    BACKGROUND,

    ALL_TIME
}
