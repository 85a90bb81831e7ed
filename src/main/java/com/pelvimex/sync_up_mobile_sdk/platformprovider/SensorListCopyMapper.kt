/*
 * Maps a sensor list to a new list with the same sensor objects in the same order, for use as an
 * RxJava function.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.Sensor
import io.reactivex.functions.Function

internal object SensorListCopyMapper : Function<List<Sensor>, List<Sensor>> {
    override fun apply(sensors: List<Sensor>): List<Sensor> {
        val copy = ArrayList<Sensor>(sensors.size)
        for (sensor in sensors) {
            copy.add(sensor)
        }
        return copy
    }
}
