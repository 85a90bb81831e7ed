/*
 * Static accessors that fetch the OkHttp and HttpURLConnection interceptors from
 * InterceptionSource by type.
 */
package network2

import tb.InterceptorType

object NetworkInterceptors {
    @JvmStatic
    fun getOkHttpInterceptor() =
        InterceptionSource.get(InterceptorType.OK_HTTP)

    @JvmStatic
    fun getHttpUrlConnectionInterceptor() =
        InterceptionSource.get(InterceptorType.HTTP_URL_CONNECTION)
}
