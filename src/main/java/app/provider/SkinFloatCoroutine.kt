/*
 * Reads float clock skins from a bundled JSON asset on the IO dispatcher, appends them to
 * SkinProvider.pendingSkins, then sorts that whole list by isVip.
 */
package app.provider

import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStreamReader
import java.util.Collections

internal suspend fun skinFloatCoroutine() = withContext(Dispatchers.IO) {
    // With no application instance nothing is loaded; an error opening the asset is not caught
    // here.
    BaseApplication.instance?.let { context ->
        val inputStream = context.assets.open("skin/float_clock_config.json")
        // use closes the stream even if parsing throws.
        inputStream.use { data ->
            val floatSkins = GsonUtils.fromJson<List<Skin>>(
                InputStreamReader(data, "UTF-8"),
                GsonUtils.getListType(Skin::class.java)
            )
            "initFloatSkin: $floatSkins"
            SkinProvider.pendingSkins.addAll(floatSkins)
            if (SkinProvider.pendingSkins.size > 1) {
                // Collections.sort is stable, so skins with equal isVip keep their file order;
                // skins already in the list get reordered too.
                Collections.sort(
                    SkinProvider.pendingSkins,
                    object : Comparator<Skin> {
                        override fun compare(o1: Skin, o2: Skin): Int {
                            return o1.isVip.compareTo(o2.isVip)
                        }
                    }
                )
            }
        }
    }
}
