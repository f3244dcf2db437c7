package app.lifecycle2

enum class ActivityScope {
    CURRENT_ACTIVITY,

    FOREGROUND,

    BACKGROUND,

    ALL_TIME
}
