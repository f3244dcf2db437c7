package app.media

import k5.a0_2
import k5.e_2
import k5.k_2

class ProgressSource(delegate: a0_2, val body: ProgressResponseBody) : k_2(delegate) {

    private var totalRead: Long = 0
    override fun read(sink: e_2, byteCount: Long): Long {
        val byteRead =  super.read(sink, byteCount)
        if(byteRead != -1L){
            totalRead += byteRead
        }
        body.listener?.onProgress(totalRead,body.responseBody.contentLength(),byteRead == -1L)
        return byteRead
    }
}
