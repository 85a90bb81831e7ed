/*
 * Wraps another request body and passes its length, content type, duplex flag and bytes through
 * unchanged.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class DelegatingRequestBody(private val delegate: RequestBody) : RequestBody() {
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun isDuplex(): Boolean {
        return delegate.isDuplex()
    }

    /**
     * Reports one-shot whatever the delegate says, so OkHttp will not write this body a second
     * time on its own retries or redirects.
     */
    override fun isOneShot(): Boolean {
        return true
    }

    override fun writeTo(sink: BufferedSink) {
        delegate.writeTo(sink)
    }
}
