/*
 * Callbacks for a download: progress as bytes are read, then success or failure.
 */
package app.media

interface DownloadListener {

    fun onSuccess()

    fun onProgress(totalRead: Long, contentLength: Long, done: Boolean)

    fun onFailure()
}
