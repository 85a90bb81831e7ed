/*
 * Holds a notification's content and its list of targets, and carries both through an Android
 * Parcel. The content is written first by its own writeToParcel, then the target count, then each
 * target inline. The parcel constructor consumes them in that same order.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.operation.AppCenterNotificationContent

class NotificationData(
    val notificationContent: AppCenterNotificationContent,
    val notificationTargets: List<AppCenterNotificationTarget>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        AppCenterNotificationContent.CREATOR.createFromParcel(parcel),
        MutableList(parcel.readInt()) {
            AppCenterNotificationTarget.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        notificationContent.writeToParcel(parcel, flags)
        parcel.writeInt(notificationTargets.size)
        notificationTargets.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
