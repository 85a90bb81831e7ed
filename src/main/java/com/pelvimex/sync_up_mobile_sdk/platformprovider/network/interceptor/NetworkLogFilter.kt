package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

import networklog.NetworkLog
import okhttp3.Request
import okhttp3.Response

/** Rewrites a call's NetworkLog (for example masking its bodies) before ProtoBufLogInterceptor logs it. */
internal interface NetworkLogFilter {
    fun filter(networkLog: NetworkLog, originalRequest: Request?, originalResponse: Response?): NetworkLog
}
