/*
 * Values for a float window's Config.sidePattern, which starts at DEFAULT.
 */
package app.floatwindow

enum class SidePattern {
    DEFAULT,

    LEFT,

    RIGHT,

    TOP,

    BOTTOM,

    AUTO_HORIZONTAL,

    AUTO_VERTICAL,

    AUTO_SIDE,


    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,

    RESULT_VERTICAL,
    RESULT_SIDE
}
