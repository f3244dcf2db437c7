/*
 * Supplies lazily computed device details: a random UUID kept in preferences, the app's channel
 * from manifest meta-data, and a ROM and device summary string. Each value is computed on first
 * read and then cached for the process.
 */
package app.provider

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import java.util.UUID

object DeviceInfo {

    /**
     * A blank or missing stored value is replaced by a new UUID that is saved, so the id stays the
     * same across launches until preferences are cleared.
     */
    private val deviceUuid: String by lazy {
        val spUtils = SPUtils.getInstance()
        var uuid = spUtils.getString("KEY_DEVICE_UUID")
        if (StringUtils.isTrimEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            spUtils.put("KEY_DEVICE_UUID", uuid)
        }
        uuid
    }
    val channel: String by lazy {
        MetaDataUtils.getMetaDataInApp("channelName")
    }
    private val romDetails: String by lazy {
        val romInfo = RomUtils.getRomInfo()
        val name = romInfo.name
        val version = romInfo.version
        val model = DeviceUtils.getModel()
        val sdkVersionName = DeviceUtils.getSDKVersionName()
        "$name##$version##$model##android-" + sdkVersionName
    }

}
