package ads

/**
 * Outcome of a splash ad as SplashLoadListener reports it: shown, or failed/closed (go on).
 */
interface SplashCallback {
    fun onSplashShown()
    fun onSplashFailed()
}
