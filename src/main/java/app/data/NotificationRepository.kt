/*
 * Wraps PlatformApi calls for paging through recent notifications, marking a batch of them read,
 * and registering this install for push, without keeping any state of its own.
 */
package app.data

import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.PlatformApi
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.UserNotification
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2.RegisterPush
import javax.inject.Inject
import javax.inject.Singleton
import app.geo.CodeUtils
import io.reactivex.Completable
import io.reactivex.Observable

@Singleton
class NotificationRepository @Inject constructor(
    private val serviceProvider: PlatformApi,
    private val preferenceUtil: TrackerPrefs
) {

    /**
     * Requests from a date 30 days back via CodeUtils.daysAgo, with the fixed value 20. Pass null
     * for the first page and a continuation token for later pages.
     */
    fun getNotifications(continuationToken: String?): Observable<UserNotification> {
        return this.serviceProvider.getPagedNotifications(
            CodeUtils.daysAgo(30),
            20,
            continuationToken
        )
    }

    fun dismissNotifications(notificationIdList: List<String>): Completable {
        return this.serviceProvider.bulkReadNotification(notificationIdList)
    }

    fun registerPush(
        bundleId: String,
        applicationVersion: String,
        installationId: String,
        deviceToken: String
    ): Completable {
        // The platform is hard-coded as ANDROID, and the last two RegisterPush fields are sent as
        // null.
        return this.serviceProvider.registerPush(
            RegisterPush(
                "ANDROID",
                bundleId,
                applicationVersion,
                installationId,
                deviceToken,
                null,
                null
            )
        )
    }
}
