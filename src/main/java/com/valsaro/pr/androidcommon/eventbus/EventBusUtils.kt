package com.valsaro.pr.androidcommon.eventbus

/**
 * Declares a memberless class that EventBus uses as its event type.
 */
class EventBusUtils {


}
