/*
 * Request type with an empty constructor and no fields or methods.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.request

class OnOffSensorRequest(

)
