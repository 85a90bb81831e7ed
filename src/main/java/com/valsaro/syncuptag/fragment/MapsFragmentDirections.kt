/*
 * Turns navigation requests that leave the map screen into NavDirections objects, each pairing a
 * navigation action id with a Bundle of arguments. Callers use only the companion functions. Each
 * one returns either a private data class that builds its Bundle when getArguments is called, or
 * an ActionOnlyNavDirections when the destination takes no arguments. Model objects are written as
 * Parcelable or Serializable, depending on which interface their class implements. The Bundle keys
 * written here must match the keys the destination reads, as TagDetailsDialogFragmentArgs does for
 * "tagDeviceDetail".
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get directions from
 * this class.
 */
class MapsFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal details compare equal; the argument Bundle is not
   * stored but is rebuilt on every getArguments call.
   */
  private data class ActionMapsFragmentToTagDetailsDialogFragment(
    private val tagDeviceDetail: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_tagDetailsDialogFragment

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared class TagDeviceDetail, not on the value, so a
        // null tagDeviceDetail takes the same path and is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("tagDeviceDetail", this.tagDeviceDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("tagDeviceDetail", this.tagDeviceDetail as Serializable?)
        } else {
          // Reached only if TagDeviceDetail implements neither interface; the failure then shows
          // up when the arguments are read, not when the directions object is created.
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Arrays compare by reference in data class equality, so two of these objects holding distinct
   * arrays with equal contents are not equal.
   */
  private data class ActionMapsFragmentToDeviceSharingCreationNav(
    private val selectedTagDetail: TagDeviceDetail?,
    private val selectedDeviceSharingItem: String?,
    private val selectedDeviceSharingType: String?,
    private val filteredListForTracker: Array<Invitation>?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_deviceSharingCreationNav

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These two keys are snake_case although the Kotlin names are camelCase; the receiving
        // destination must read exactly these strings.
        result.putString("selected_device_sharing_item", this.selectedDeviceSharingItem)
        result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
        // putParcelableArray accepts this array because Invitation is Parcelable; a null array is
        // stored as a null entry.
        result.putParcelableArray("filtered_list_for_tracker", this.filteredListForTracker)
        return result
      }
  }

  /**
   * The detail is written under "selectedDeviceProfile", so the banner destination must read that
   * key rather than "tagDeviceDetail".
   */
  private data class ActionMapsFragmentToPresetTagTypeFragmentBanner(
    private val selectedDeviceProfile: TagDeviceDetail?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_presetTagTypeFragmentBanner

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putParcelable("selectedDeviceProfile", this.selectedDeviceProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
          result.putSerializable("selectedDeviceProfile", this.selectedDeviceProfile as Serializable?)
        } else {
          throw UnsupportedOperationException(TagDeviceDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the TagDeviceDetail arguments, geofenceData is non-null, so Kotlin callers never pass
   * null into the casts below.
   */
  private data class ActionMapsFragmentToEditVirtualBoundaryActivity(
    private val geofenceData: GeofenceResponse,
    private val isPrimaryUser: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_editVirtualBoundaryActivity

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GeofenceResponse::class.java)) {
          result.putParcelable("geofenceData", this.geofenceData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GeofenceResponse::class.java)) {
          result.putSerializable("geofenceData", this.geofenceData as Serializable?)
        } else {
          throw UnsupportedOperationException(GeofenceResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isPrimaryUser", this.isPrimaryUser)
        return result
      }
  }

  /**
   * Only strings and a boolean are carried, so no Parcelable or Serializable check is needed; url
   * and title are non-null, so both keys always hold a string.
   */
  private data class ActionMapsFragmentToMapHelpCenterFragmentWebView(
    private val url: String,
    private val title: String,
    private val isBackRequired: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mapsFragment_to_mapHelpCenterFragmentWebView

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putBoolean("isBackRequired", this.isBackRequired)
        return result
      }
  }

  /**
   * Each function maps its parameters one to one onto the matching private class, or onto
   * ActionOnlyNavDirections for destinations without arguments.
   */
  companion object {
    public fun actionToTagDetailsDialogFragment(tagDeviceDetail: TagDeviceDetail?): NavDirections =
        ActionMapsFragmentToTagDetailsDialogFragment(tagDeviceDetail)

    public fun actionToDeviceSharingCreationNav(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceSharingItem: String?,
      selectedDeviceSharingType: String?,
      filteredListForTracker: Array<Invitation>?
    ): NavDirections = ActionMapsFragmentToDeviceSharingCreationNav(selectedTagDetail,
        selectedDeviceSharingItem, selectedDeviceSharingType, filteredListForTracker)

    public
        fun actionToPresetTagTypeFragmentBanner(selectedDeviceProfile: TagDeviceDetail?):
        NavDirections = ActionMapsFragmentToPresetTagTypeFragmentBanner(selectedDeviceProfile)

    public fun actionToEditVirtualBoundaryActivity(geofenceData: GeofenceResponse, isPrimaryUser: Boolean): NavDirections = ActionMapsFragmentToEditVirtualBoundaryActivity(geofenceData, isPrimaryUser)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
     */
    public fun actionToSafeZoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapsFragment_to_safeZoneFragment)

    public fun actionToMapHelpCenterFragmentWebView(
        url: String,
        title: String,
        isBackRequired: Boolean
    ): NavDirections = ActionMapsFragmentToMapHelpCenterFragmentWebView(url, title, isBackRequired)

    public fun actionToCreateVirtualBoundaryActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapsFragment_to_createVirtualBoundaryActivity)

    public fun actionToOnboardNav2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapsFragment_to_onboard_nav2)

    public fun actionToCustomerSupportFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapsFragment_to_customerSupportFragment2)
  }
}
