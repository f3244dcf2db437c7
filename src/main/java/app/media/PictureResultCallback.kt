/*
 * Passes the path of the first picked media to callback, preferring the cropped path and falling
 * back to the real path when there is no crop. Cancelling does nothing.
 */
package app.media

import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureResultCallback(val callback : (path : String) -> Unit) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (TextUtils.isEmpty(result[0].cutPath)) {
            callback( result[0].realPath)
        } else {
            callback(result[0].cutPath)
        }
    }

    override fun onCancel() {}
}
