/*
 * Declares an empty calendar appointment request type with no fields or behavior.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.calendar

class CreateApptRequest
