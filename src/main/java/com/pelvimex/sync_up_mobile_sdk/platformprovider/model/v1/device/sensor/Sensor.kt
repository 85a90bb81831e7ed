/*
 * Abstract base for sensor models, with an enum naming each kind of sensor.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor

abstract class Sensor {
    enum class Type {
        DEVICE,
        LOCATION,
        TEMPERATURE,
        ACTIVITY,
        WLAN,
        LIGHT,
        BUZZER,
        LOSTMODE,
        UNKNOWN,
        NBIOT,
        ERRORCODE
    }
}
