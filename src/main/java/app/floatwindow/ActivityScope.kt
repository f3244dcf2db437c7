package app.floatwindow

enum class ActivityScope {
    CURRENT_ACTIVITY,

    FOREGROUND,

    BACKGROUND,

    ALL_TIME
}
