/*
 * Wraps an OkHttp response body so that reads go through ProgressSource, which reports bytes read
 * to listener. Content type and length come from the wrapped body.
 */
package app.media

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val responseBody: ResponseBody, val listener: DownloadListener?) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    /**
     * Builds the counting source once and reuses it, so the running byte total is not reset
     * between calls.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(responseBody.source(),this).buffer()
        }
        return bufferedSource!!
    }
}
