// Stand-in for the netdiag library's TcpPing, which no package registry serves here: it times
// real TCP connects with java.net sockets.
package top.tel.netdiag

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

object TcpPing {

    /** code is 0 when a connect succeeded; avgTime is the average connect time in ms. */
    class Result(val code: Int, val avgTime: Int)

    private const val TIMEOUT_MS = 5000

    fun start(host: String, port: Int, count: Int, output: (String) -> Unit,
              complete: (Result) -> Unit, name: String) {
        var total = 0L
        var connected = 0
        for (i in 1..count) {
            val begin = System.currentTimeMillis()
            try {
                Socket().use { it.connect(InetSocketAddress(host, port), TIMEOUT_MS) }
                val time = System.currentTimeMillis() - begin
                total += time
                connected++
                output("$name: connect to $host:$port took $time ms")
            } catch (e: IOException) {
                output("$name: connect to $host:$port failed: ${e.message}")
            }
        }
        complete(if (connected > 0) Result(0, (total / connected).toInt()) else Result(-1, 0))
    }
}
