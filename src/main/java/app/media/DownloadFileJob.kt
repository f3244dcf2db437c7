package app.media

import com.blankj.utilcode.util.FileIOUtils
import java.io.IOException
import y4.x_2
import y4.z_2

class DownloadFileJob(val url: String, val listener: DownloadListener?, val destPath: String) {

    fun run(){
        val request = z_2.a().g(url).b()
        val clientBuilder = x_2.a()
        clientBuilder.a(ProgressInterceptor(listener))
        val client = x_2(clientBuilder)
        try {
            val response = client.a(request).execute()
            if(!response.c()){
                listener?.onFailure()
                return
            }
            response.g?.byteStream()?.let {
                FileIOUtils.writeFileFromIS(destPath, it)
                listener?.onSuccess()
            } ?: kotlin.run {
                listener?.onFailure()
            }
        } catch (e: IOException) {
            listener?.onFailure()
        }
    }
}
