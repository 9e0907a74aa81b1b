/*
 * Wraps another ResponseBody so that each read from its source passes through a ForwardingSource.
 * That source keeps a running byte total and calls the listener after every read, end of stream
 * included. Type and length are forwarded unchanged, and a null delegate throws at its first `!!`.
 */
package top.fenvolin.quiz.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

// Response body that reports download progress while it is read
class ProgressResponseBody(
    val delegate: ResponseBody?,
    val progressListener: DownloadProgressListener
) : ResponseBody() {

    /**
     * Built once by source() and reused, so every reader shares one counted stream.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return delegate!!.contentType()
    }

    override fun contentLength(): Long {
        return delegate!!.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(delegate!!.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var bytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // The -1 end marker is not added. For example, reads of 8192, 8192 and 100 bytes,
                // then -1, report totals of 8192, 16384, 16484 and 16484, and only the last has
                // isDone true.
                bytesRead += if (read != -1L) read else 0L

                // Notify progress listener
                progressListener.onProgress(
                    bytesRead,
                    this@ProgressResponseBody.delegate!!.contentLength(),
                    read,
                    read == -1L
                )

                return read
            }
        }
    }
}
