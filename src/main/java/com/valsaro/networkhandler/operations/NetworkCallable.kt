package com.valsaro.networkhandler.operations

import android.net.Network
import android.net.Uri
import androidx.annotation.Keep
import asdkcore.ASDKExceptionFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.commonssdk.utils.prettyPrintJson
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkFileLogger
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.networkhandler.TmoCallable
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import io.reactivex.Observable
@Keep
open class NetworkCallable<T> : TmoCallable<Any> {


    /**
     * With 3 retries at 25%, the waits are about 3.75 s and then 4.69 s, before the second and
     * third attempts.
     */
    private var backoff: Backoff = Backoff(
        DEFAULT_RETRY_COUNT,
        DEF_RETRY_PERCENT
    )
    private var chunkSize = -1
    private var connectTimeout = CONNECT_TIMEOUT_MS
    private var readTimeout = READ_TIMEOUT_MS
    private val headerMap = HashMap<String, String>()
    private var keepAlive = false
    private var responseCode = 0
    var payload: String? = null
    var substituteClient: OkHttpClient? = null
    var terminate = false
    var url: String? = null
    override var isAdded: Boolean = false
    override var name: String? = null
    override var preventDuplicates: Boolean = false
    var requestMethod = HTTP_GET_METHOD


    /**
     * Retrieve headers added to the current request.
     */
    val headers: Map<String, String>
        get() = headerMap


    /**
     * Wait between calls.  Give it a few seconds.  We'll try again.
     **/

    private fun backOffCall(response: Response?) {
        // Called before the retries check, so the final failure also uses up a retry. It drops
        // retries to 0 and ends the call loop without sleeping.
        val sleepTime = backoff.computeNextBackoff()
        if (backoff.retries > 0) {
            try {
                AsdkLog.d("There are " + backoff.retries + " retries left for " + url + ". Sleeping for " + sleepTime + "ms")
                // The latch is never counted down, so this is a timed wait that ends early only on
                // interrupt. An interrupt is logged and the retry goes ahead.
                CountDownLatch(1).await(sleepTime, TimeUnit.MILLISECONDS)
                if (terminate) {
                    response?.close()
                    backoff.retries = 0
                    return
                }
            } catch (e: InterruptedException) {
                AsdkLog.d(e.toString())
            }

        }
    }

    /**
     * Attempt to handle the exception thrown by a failed network call.
     *
     * @param e Exception thrown by network call.
     */
    private fun handleException(e: Exception) {
        responseCode = -1

        if (backoff.retries <= 1) {
            throw e
        }
    }

    /**
     * Will make the network call to a given URL, using the headers and payload that were previously set.
     *
     * @param url [String] URL representation of destination address of the network call.
     * @return [Response] Response information containing at least a status code and potentially response data.
     * @throws Exception an exception thrown by the dependency. [Exception] is base exceptionId class.
     */
    private fun makeCall(url: String, aClient: OkHttpClient): Response? {
        val body = payload?.let { it.toRequestBody(JSON) }
        // Used for debugging performance only
        val debugStart = System.currentTimeMillis()
        this.url = url
        var response: Response? = null
        val builder = Request.Builder()
        // Sorting the query parameters gives the same URL regardless of parameter order.
        val uri = rewriteUrl(url)
        if (body != null) {
            // The method matters only when a payload is set: PUT sends a PUT and any other value a
            // POST. Without a payload the request is always GET.
            when (requestMethod.lowercase(Locale.getDefault())) {
                "post" -> builder.url(uri.toString()).post(body)
                "put" -> builder.url(uri.toString()) .put(body)
                else -> builder.url(uri.toString()).post(body)
            }
        } else {
            builder.url(uri.toString()).get()

        }
        prepare(builder)
        val request = builder.build()
        // SocketTimeoutException and UnknownHostException are IOException subclasses, so they must
        // be caught before the generic IOException clause.
        try {
            response = aClient.newCall(request).execute()

        } catch (e: SocketTimeoutException) {
            val ec = ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT
            throw ASDKExceptionFactory.getInstance().build(ec, ec.errorDescription +" '$url'")
        } catch(e: UnknownHostException){
            throw ASDKExceptionFactory.getInstance().buildDnsFailure(ExceptionCode.DNS_LOOKUP_EXCEPTION, "DNS failed in NetworkCallable '$url' ${NetworkUtils.getLinkInfo()}.")

        } catch (e: IOException) {
            throw ASDKExceptionFactory.getInstance().wrap(e, e.message ?: "NetworkCallable.makeCall: Unknown ioException")

        }
        // Stays -1 when there is no response, the same value handleException sets.
        responseCode = response?.code ?: -1
        if (AsdkLog.isDebug()) {
            printNetworkCall(url, request.headers, payload, response, System.currentTimeMillis() - debugStart)
        }
        return response
    }


    @Throws(ASDKException::class)
    fun addHeader(key: String, value: String) {
        headerMap[key] = value
    }

    /**
     * Used to print the form of a given network call along with it's request and response bodies.
     *
     * @param url         Url of the network call.
     * @param headers     Headers of the request.
     * @param requestStr  Optional request string that will be printed to provide the form of the request.
     * @param response    Object for the response of the network call that will be printed.
     * @param in          Duration of the network call in milliseconds.
     */
    private fun printNetworkCall(url: String, headers: Headers, requestStr: String?, response: Response?, `in`: Long) {

        val sb = StringBuilder()
        sb.append("\n<----------------- Network Call: ----------------->\n")
        sb.append("Url:  $url\n")
        sb.append(headers.toString())
        if (requestStr != null)
            sb.append("Req Body: ").append(requestStr.prettyPrintJson()).append("\n")

        sb.append("\nRes Code: " + response?.code).append(" ")
        var body: ResponseBody? = null
        if (response != null) {
            // peekBody copies up to 64 KiB without consuming the body, so the caller can still
            // read the full response.
            body = response.peekBody(1024 * 64L)
            try {
                sb.append("\nRes Body: " + body.string().prettyPrintJson())
            } catch (exception: Exception) {
                // Falls back to the ResponseBody object itself when reading or pretty-printing
                // fails.
                sb.append("\nRes Body: ").append(body)
            }
        }

        sb.append("\nReq Time: ").append(`in`).append("ms")

        sb.append("\n<----------------- End Call:     ----------------->\n")
        AsdkLog.d(sb.toString())
    }

    /**
     * Keep track of network calls made with this Utility class for debugging purposes.
     *
     * @param response response obtained from HTTP call
     */
    private fun recordResponse(response: Response) {
        val responseCode = response.code
        val reqTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
        val url: HttpUrl = response.request.url
        val requestBody = payload
        // Peeks at most 4096 bytes, so the logged body is bounded and the response stays readable.
        val responseBody = response.peekBody(4096).string()
        var logEntry = ""

        logEntry += "HTTP Code: " + responseCode + " - Timing: " + reqTime + "ms\n" +
                "Url: " + url + "\n" +
                "  Request body: " + requestBody + "\n" +
                "  Response body: " + responseBody + "\n"
        val logger = AsdkFileLogger.create(
            AsdkContextProvider.context,
            javaClass.simpleName
        )
        // When the file logger cannot be created, nothing is recorded.
        logger?.appendString(logEntry)
    }

    /**
     * Sorts the query parameters of a url by name.
     *
     * @param urlStr Url string to be evaluated and rewritten
     * @return Url with sorted query parameters in Uri form.
     */
    private fun rewriteUrl(urlStr: String): Uri {

        val uri = Uri.parse(urlStr)

        // Names are unique, so each name is placed once in sorted order with all of its values in
        // their original order, and the fragment is kept. Example: ?b=2&a=1 becomes
        // ?a=1&b=2.
        val parameterNames = uri.queryParameterNames

        val builder =
            Uri.EMPTY.buildUpon()
        if (parameterNames.isNotEmpty()) {
            builder.scheme(uri.scheme)
            builder.authority(uri.authority)

            for (s in uri.pathSegments) {
                builder.appendPath(s)
            }

            val p_array = parameterNames.toTypedArray()
            p_array.sort()

            for (name in p_array) {
                for (value in uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value)
                }
            }
            builder.encodedFragment(uri.encodedFragment)
            return builder.build()
        } else {
            return uri
        }
    }

    /**
     * Update backoff object associated with this network call object
     *
     * @param backoff backoff policy applied to this network call
     * @return current instance of the NetworkCallable class with the modified backoff.
     */
    fun applyBackoff(backoff: Backoff): NetworkCallable<T> {
        this.backoff = backoff
        return this
    }


    /**
     * Applies provided headers to this network call
     *
     * @param key   header to be added for this network call
     * @param value value to be added for this network call
     * @return current instance of the NetworkCallable class with the additional headers.
     */
    fun applyHeaders(key: String, value: String): NetworkCallable<T> {
        headerMap[key] = value
        return this
    }

    /**
     * Replaces the header data associated with this network call.
     *
     * @param pHeaders headers to apply to this network call.
     * @return current instance of the NetworkCallable class with the new headers.
     */
    fun applyHeaders(pHeaders: MutableMap<String, String>): NetworkCallable<T> {
        // Replaces every header, unlike applyHeaders(key, value), which adds or overwrites one.
        headerMap.clear()
        headerMap.putAll(pHeaders)
        return this
    }


    fun applyKeepAlive(keepAlive: Boolean): NetworkCallable<T> {
        this.keepAlive = keepAlive
        return this
    }

    /**
     * Used to update the number of retries to be attempted by a given network call.  Default value is 3.
     *
     * @param retries [Int] Number of times to retry a network call before throwing an exception.
     * @return current instance of the NetworkCallable class with the new number of retries.
     */
    fun applyNumberOfRetries(retries: Int): NetworkCallable<T> {
        // Writes into the current Backoff, so a later applyBackoff replaces it and discards this
        // count.
        this.backoff.retries = retries
        return this
    }


    fun applyPayload(payload: String): NetworkCallable<T> {
        this.payload = payload
        return this
    }

    fun applyRequestMethod(reqMethod: String): NetworkCallable<T> {
        this.requestMethod = reqMethod
        return this
    }


    fun applyUrl(url: String): NetworkCallable<T> {
        this.url = url
        return this
    }

    override fun asObservable(): Observable<Any> {
        return TmoCallable.TmoCallableHelper.createObservable(this)
    }


    @Throws(ASDKException::class, IOException::class)
    override fun call(): Any? {

        // Read before any attempt and used only for the log line, since retries are counted down
        // during the loop.
        val numberOfTries = backoff.retries

        AsdkLog.d("Will try $numberOfTries times for $url")

        // Each pass makes one call. The loop ends when a response is returned, an exception
        // escapes, or backoff.retries reaches 0. With 3 retries there are at most three calls,
        // with waits after the first two.
        do {
            var response: Response? = null
            url?.let { url ->
                response = try {
                    // A substitute client, when set, is used instead of the shared one.
                    makeCall(url, substituteClient?:client)
                } catch (e: Exception) {
                    // handleException rethrows once retries are 1 or fewer, so the last attempt's
                    // exception reaches the caller. Earlier exceptions become a null response and
                    // a retry.
                    handleException(e)
                    null
                }
            } ?: run {
                AsdkLog.e("Network calls cannot have a null url.")
                throw ASDKExceptionFactory.getInstance().build(ExceptionCode.MISSING_INPUT, "url cannot be null")
            }
            // 2xx and every code of 400 or above go straight back to the caller. Only a null
            // response (from a swallowed exception) or a 1xx/3xx code leads to a retry.
            if (response?.isSuccessful == true || (response?.code ?: -1) >= 400) {
                return response
            } else {
                response?.close()
                backOffCall(response)
            }
        } while (backoff.retries > 0)

        return null
    }

    /**
     * Adds the custom request headers to the given request builder.
     *
     * @param requestBuilder Builder of the request that receives the headers.
     */
    fun prepare(requestBuilder: Request.Builder) {
        for ((key, value) in headerMap) {
            requestBuilder.addHeader(key, value)
        }
    }


    fun setChunkedMode(chunkSize: Int): NetworkCallable<T> {
        this.chunkSize = chunkSize
        return this
    }

    @Keep
    fun setFollowRedirects(followRedirects: Boolean): NetworkCallable<T> {
        // client lives in the companion, so changing it changes redirect handling for every
        // instance without a substitute client.
        val s = substituteClient?.newBuilder() ?: client.newBuilder()
        s.followRedirects(followRedirects)
        s.followSslRedirects(followRedirects)
        if(substituteClient != null){
            substituteClient = s.build()
        } else {
            client = s.build()
        }
        return this
    }

    /**
     *
     * @param connect Connect timeout in milliseconds.
     * @param read    Read timeout in milliseconds.
     */
    fun setTimeouts(connect: Long, read: Long): NetworkCallable<T> {
        this.connectTimeout = connect
        this.readTimeout = read
        // Applied to this instance's own client, so the shared client keeps its timeouts.
        substituteClient = (substituteClient ?: client).newBuilder()
            .connectTimeout(connect, TimeUnit.MILLISECONDS)
            .readTimeout(read, TimeUnit.MILLISECONDS)
            .build()
        return this
    }

    companion object {

        private const val TAG = "NetworkCallable"


        /** Media type specifier for requests/responses.  */
        private val JSON = "application/json".toMediaType()

        private const val TOO_FING_LONG_MS = (1000 * 60).toLong()

        const val HTTP_GET_METHOD = "GET"
        const val HTTP_POST_METHOD = "POST"


        /**
         * Default setting for the maximum number of retries for this network call object.
         */
        private const val DEFAULT_RETRY_COUNT = 3

        /**
         * Default setting for the percent increase in backoff time between intervals.
         */
        private const val DEF_RETRY_PERCENT = .25

        private val ERR_CODES = intArrayOf(502, 405, 408, 400, 413, 403, 200, 410, 301, 408, 204, 504, 411, 414, 404, 205)

        /** Default connect timeout (in milliseconds) used for network call initialization.  */
        private const val CONNECT_TIMEOUT_MS: Long = 15000

        /** Default read timeout (in milliseconds) used for network calls.  */
        private const val READ_TIMEOUT_MS: Long = 15000

        private const val DEBUG = false


        private val gson: Gson? = if (AsdkLog.isDebug()) GsonBuilder().setPrettyPrinting().create() else null

        /**
         * OkHttp Client object used for network calls performed by instances of this class.
         *
         */
        private var client = OkHttpClient().newBuilder().apply {
            connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            readTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            writeTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }.build()

        @Keep
        fun createNewClientFromNetwork(network: Network): OkHttpClient?{
                // Derived from the shared client, so it keeps that client's current settings but
                // routes sockets through the given Network with 2 s connect and whole-call
                // timeouts. Returns null if building fails.
                return try {
                    client.newBuilder().apply {
                        socketFactory(network.socketFactory)
                        retryOnConnectionFailure(true)
                        connectTimeout(Duration.ofSeconds(2))
                        callTimeout(Duration.ofSeconds(2))

                    }.build()
                } catch (e:Exception){
                    val eString = e.message ?: e.javaClass.simpleName
                    AsdkLog.d(eString)
                    null
                }

        }



    }
}
