/*
 * Event carrying a received notification's title, body and type, with its message, device and
 * thing identifiers kept private.
 */
package com.valsaro.syncuptag.model.event

data class NotificationReceivedEvent(
    private val messageId: String?,
    val title: String?,
    val body: String?,
    val eventType: String?,
    private val deviceId: String?,
    private val thingId: String?
)
