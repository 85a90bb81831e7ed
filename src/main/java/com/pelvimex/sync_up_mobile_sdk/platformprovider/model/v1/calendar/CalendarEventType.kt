package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar

/**
 * Kind of a calendar event; also the event-type query value.
 */
enum class CalendarEventType {
    APPOINTMENT,
    REMINDER
}
