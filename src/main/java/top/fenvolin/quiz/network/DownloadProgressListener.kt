package top.fenvolin.quiz.network

interface DownloadProgressListener {
    /**
     * lastRead is the byte count of the last read, -1 at end of stream, which is also when isDone
     * is true.
     */
    fun onProgress(bytesRead: Long, totalLength: Long, lastRead: Long, isDone: Boolean)
}
