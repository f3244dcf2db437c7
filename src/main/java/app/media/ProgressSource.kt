/*
 * Adds each read's byte count to a running total and reports that total, the content length (-1
 * when unknown) and whether end of stream was reached.
 */
package app.media

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(delegate: Source, val body: ProgressResponseBody) : ForwardingSource(delegate) {

    private var totalRead: Long = 0
    override fun read(sink: Buffer, byteCount: Long): Long {
        val byteRead =  super.read(sink, byteCount)
        if(byteRead != -1L){
            totalRead += byteRead
        }
        body.listener?.onProgress(totalRead,body.responseBody.contentLength(),byteRead == -1L)
        return byteRead
    }
}
