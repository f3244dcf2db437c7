/*
 * Downloads url synchronously with OkHttp and writes the body to destPath, reporting progress
 * through an interceptor. It calls onFailure for a non-success status, a missing body, a failed
 * write or an IOException.
 */
package app.media

import com.blankj.utilcode.util.FileIOUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadFileJob(val url: String, val listener: DownloadListener?, val destPath: String) {

    /**
     * Blocks the calling thread until the file is written, so it must not run on the main thread.
     */
    fun run(){
        val request = Request.Builder().url(url).build()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(ProgressInterceptor(listener))
        val client = clientBuilder.build()
        try {
            val response = client.newCall(request).execute()
            if(!response.isSuccessful){
                response.close()
                listener?.onFailure()
                return
            }
            response.body?.byteStream()?.let {
                if (FileIOUtils.writeFileFromIS(destPath, it)) listener?.onSuccess() else listener?.onFailure()
            } ?: kotlin.run {
                listener?.onFailure()
            }
        } catch (e: IOException) {
            listener?.onFailure()
        }
    }
}
