package start

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * Keeps a test or start run off the network: every connection to a host other than this machine (the backend stand-in
 * listens on 127.0.0.1) is sent to a closed local port and refused. The SDKs that MainApplication starts (AppCenter
 * sends its start-service log a few seconds after start, Instabug its session data) then fail as when offline instead
 * of reaching their servers. Install it before the application is created (a @BeforeClass runs before Robolectric
 * creates it).
 */
object NoNetwork {
  private val refused = listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 9)))

  fun install() {
    ProxySelector.setDefault(object : ProxySelector() {
      override fun select(uri: URI): List<Proxy> = if (isLocal(uri.host)) listOf(Proxy.NO_PROXY) else refused
      override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        println("No network: refused $uri")
      }
    })
  }

  private fun isLocal(host: String?): Boolean =
    host == null || host == "localhost" || host.startsWith("127.") || host == "::1" || host == "[::1]"
}
