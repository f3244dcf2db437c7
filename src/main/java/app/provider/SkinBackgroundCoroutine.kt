/*
 * Appends a fixed background palette to SkinProvider.skinCategories: one photo entry first, then
 * 29 solid colors, in the order written.
 */
package app.provider

import app.skin.Background
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers suspend until the append has finished on the IO dispatcher.
 */
internal suspend fun skinBackgroundCoroutine() = withContext(Dispatchers.IO) {
    // addAll appends rather than replaces, so calling this without the emptiness check in
    // skinInitCoroutine would duplicate every entry. Only the photo entry carries an eight-digit
    // hex string; every color uses six digits, and all entries pass an empty third argument.
    SkinProvider.skinCategories.addAll(
        listOf<Background>(
            Background(Background.BackgroundType.PHOTO, "#FFFFFFFF", ""),
            Background(Background.BackgroundType.COLOR, "#FFFFFF", ""),
            Background(Background.BackgroundType.COLOR, "#000000", ""),
            Background(Background.BackgroundType.COLOR, "#D936B3", ""),
            Background(Background.BackgroundType.COLOR, "#E1324C", ""),
            Background(Background.BackgroundType.COLOR, "#D11C14", ""),
            Background(Background.BackgroundType.COLOR, "#8A1A11", ""),
            Background(Background.BackgroundType.COLOR, "#E94827", ""),
            Background(Background.BackgroundType.COLOR, "#F0B950", ""),
            Background(Background.BackgroundType.COLOR, "#FFEA00", ""),
            Background(Background.BackgroundType.COLOR, "#ACC552", ""),
            Background(Background.BackgroundType.COLOR, "#85D15D", ""),
            Background(Background.BackgroundType.COLOR, "#62C859", ""),
            Background(Background.BackgroundType.COLOR, "#51A871", ""),
            Background(Background.BackgroundType.COLOR, "#54AFAB", ""),
            Background(Background.BackgroundType.COLOR, "#138B97", ""),
            Background(Background.BackgroundType.COLOR, "#69ABBE", ""),
            Background(Background.BackgroundType.COLOR, "#5EC4ED", ""),
            Background(Background.BackgroundType.COLOR, "#4C99EF", ""),
            Background(Background.BackgroundType.COLOR, "#0062FF", ""),
            Background(Background.BackgroundType.COLOR, "#0033C6", ""),
            Background(Background.BackgroundType.COLOR, "#4D84FF", ""),
            Background(Background.BackgroundType.COLOR, "#682CFE", ""),
            Background(Background.BackgroundType.COLOR, "#3C00AF", ""),
            Background(Background.BackgroundType.COLOR, "#86A5BE", ""),
            Background(Background.BackgroundType.COLOR, "#808080", ""),
            Background(Background.BackgroundType.COLOR, "#333333", ""),
            Background(Background.BackgroundType.COLOR, "#5E350F", ""),
            Background(Background.BackgroundType.COLOR, "#895F37", ""),
            Background(Background.BackgroundType.COLOR, "#96795E", ""),
        )
    )
}
