package top.fenvolin.quiz.network

/**
 * The data server, the Tumblr API and the image hosts are named by their URLs in the code; the
 * system property quiz.server (a base URL such as http://127.0.0.1:8080/) points them all at one
 * other host, keeping each path, e.g. the stand-in server of stubs/server.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("quiz.server") ?: return url
    return server.trimEnd('/') + "/" + url.substringAfter("://").substringAfter("/")
}
