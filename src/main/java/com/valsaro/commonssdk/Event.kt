package com.valsaro.commonssdk

/**
 * The event type the SDK's operation channels carry: the same class as app.galvarel.EventTypeHolder
 * (one concept under two names).
 */
typealias Event = app.galvarel.EventTypeHolder
