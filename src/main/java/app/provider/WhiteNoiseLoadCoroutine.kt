/*
 * Ensures the white-noise folder exists, then replaces WhiteNoiseProvider.whiteNoises with the
 * server list; on any exception the earlier list stays.
 */
package app.provider

import app.network.ApiClient
import app.paths.StoragePaths
import com.blankj.utilcode.util.FileUtils

suspend fun whiteNoiseLoadCoroutine() {
    try {
        FileUtils.createOrExistsDir(StoragePaths.whiteNoiseDir)
        val list = ApiClient.clockApi.getNoiseList()
        WhiteNoiseProvider.whiteNoises = list
    } catch (e: Exception) {
    }
}
