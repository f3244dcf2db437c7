package app.media

import k5.h_2
import k5.p_2
import y4.e0_2
import y4.v_2

class ProgressResponseBody(val responseBody: e0_2, val listener: DownloadListener?) : e0_2() {

    private var bufferedSource: h_2? = null

    override fun contentType(): v_2? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): h_2 {
        if (bufferedSource == null) {
            bufferedSource = p_2.c(ProgressSource(responseBody.source(),this))
        }
        return bufferedSource!!
    }
}
