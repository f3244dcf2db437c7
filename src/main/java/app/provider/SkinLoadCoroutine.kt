/*
 * Parses the skin list from the bundled JSON asset, appends it to SkinProvider's shared skin list
 * and re-sorts that list; it returns without loading anything when no application instance exists.
 */
package app.provider

import app.skin.Skin
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.base.BaseApplication
import java.io.InputStreamReader
import java.util.Collections

/**
 * 加载皮肤配置参数
 */
suspend fun skinLoadCoroutine(){
    val context = BaseApplication.instance ?: return
    val stream = context.assets.open("skin/config.json")
    val parseArray = InputStreamReader(stream,"UTF-8").use { GsonUtils.fromJson<List<Skin>>(it,GsonUtils.getListType(Skin::class.java)) }
    "initSkin: $parseArray"
    if(DeviceInfo.channel == "xiaomi"){
        for(skin in parseArray){
            if("skin_9_digital" == skin.name){
                skin.isVip = false
            }
        }
    }
    val allSkins = SkinProvider.skins
    allSkins.addAll(parseArray)
    // The sort covers the whole shared list, including skins added before this call, and puts
    // non-VIP skins first.
    if (allSkins.size > 1) {
        Collections.sort(allSkins, SkinOrderComparator())
    }
}
