/*
 * Fetches one page of a device's location history by passing the device id and page number
 * straight to PlatformApi and returning its Observable unchanged, with no state or caching.
 */
package app.data

import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Observable

@Singleton
class DeviceLocationHistoryRepository @Inject constructor(private val serviceProvider: PlatformApi) {
    fun getDeviceLocationHistory(
        deviceId: String,
        pageNum: Int
    ): Observable<DeviceLocationHistory> {
        return serviceProvider.getDeviceLocationHistory(deviceId, pageNum)
    }
}
