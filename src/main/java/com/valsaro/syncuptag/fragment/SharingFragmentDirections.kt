/*
 * Builds the navigation actions that leave the guest sharing details screen. Three private
 * NavDirections classes each pair one action id with the arguments they pack into a Bundle. The
 * companion's factory methods are the only way to create them, and they return them typed as plain
 * NavDirections. When the returned object is used to navigate, getActionId picks the destination
 * and getArguments supplies its inputs. Each class overrides equals, hashCode and toString so that
 * array arguments are compared, hashed and printed by content rather than by reference.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.error.ErrorDisplay
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated; only its companion factories
 * are used.
 */
class SharingFragmentDirections private constructor() {
  /**
   * Action to the device sharing creation graph, carrying the selected tag, the chosen sharing
   * item and type, and an optional filtered list of invitations; all four may be null.
   */
  private data class ActionGuestSharingDetailsFragmentToDeviceSharingCreationNav2(
    val selectedTagDetail: TagDeviceDetail?,
    val selectedDeviceSharingItem: String?,
    val selectedDeviceSharingType: String?,
    val filteredListForTracker: Array<Invitation>?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_guest_sharing_details_fragment_to_device_sharing_creation_nav2

    /**
     * The Parcelable or Serializable choice is made from the declared class, not the runtime
     * value. A null selectedTagDetail is therefore still written under its key as null. An
     * exception is thrown only if TagDeviceDetail implements neither interface.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putParcelable("selectedTagDetail", this.selectedTagDetail as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TagDeviceDetail::class.java)) {
        result.putSerializable("selectedTagDetail", this.selectedTagDetail as Serializable?)
      } else {
        throw UnsupportedOperationException(TagDeviceDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // These keys are snake_case while the tag detail key is camelCase; each must match the
      // argument name the destination reads, so renaming one side alone breaks the lookup.
      result.putString("selected_device_sharing_item", this.selectedDeviceSharingItem)
      result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
      // Passing Array<Invitation> straight to putParcelableArray compiles only because Invitation
      // is a Parcelable type; a null array is stored as null.
      result.putParcelableArray("filtered_list_for_tracker", this.filteredListForTracker)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGuestSharingDetailsFragmentToDeviceSharingCreationNav2) return false
      if (selectedTagDetail != other.selectedTagDetail) return false
      if (selectedDeviceSharingItem != other.selectedDeviceSharingItem) return false
      if (selectedDeviceSharingType != other.selectedDeviceSharingType) return false
      // The nullable contentEquals treats two null arrays as equal and otherwise compares elements
      // pairwise.
      if (!filteredListForTracker.contentEquals(other.filteredListForTracker)) return false
      return true
    }

    /**
     * Fields are folded in declaration order with factor 31, and nulls count as 0. For example,
     * with only selectedDeviceSharingItem set and hashing to 5, the result goes 0, 5, 155, then
     * 4805.
     */
    override fun hashCode(): Int {
      var result = selectedTagDetail?.hashCode() ?: 0
      result = 31 * result + (selectedDeviceSharingItem?.hashCode() ?: 0)
      result = 31 * result + (selectedDeviceSharingType?.hashCode() ?: 0)
      result = 31 * result + (filteredListForTracker?.contentHashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionGuestSharingDetailsFragmentToDeviceSharingCreationNav2(selectedTagDetail=$selectedTagDetail, selectedDeviceSharingItem=$selectedDeviceSharingItem, selectedDeviceSharingType=$selectedDeviceSharingType, filteredListForTracker=${filteredListForTracker.contentToString()})"
    }
  }

  /**
   * Action to the error screen. errorMessage and errorDisplay are the only non-null arguments; the
   * rest describe the failed invite and the user's current and pending tracker invitations.
   */
  private data class ActionGuestSharingDetailsFragmentToDeviceSharingWithErrorFragment(
    val selectedDeviceSharingItem: String?,
    val errorMessage: String,
    val selectedDeviceSharingType: String?,
    val errorDisplay: ErrorDisplay,
    val inviteId: String?,
    val sharingWithUser: Array<Invitation>?,
    val inviteFailedType: String?,
    val pendingTrackersWithUser: Array<Invitation>?,
    val resendInvitation: Invitation?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_guest_sharing_details_fragment_to_deviceSharingWithErrorFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("selected_device_sharing_item", this.selectedDeviceSharingItem)
      result.putString("error_message", this.errorMessage)
      result.putString("selected_device_sharing_type", this.selectedDeviceSharingType)
      // errorDisplay is non-null, so it is cast to a non-null Parcelable or Serializable before
      // storing.
      if (Parcelable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        result.putParcelable("errorDisplay", this.errorDisplay as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorDisplay::class.java)) {
        result.putSerializable("errorDisplay", this.errorDisplay as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorDisplay::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("invite_id", this.inviteId)
      result.putParcelableArray("sharing_with_user", this.sharingWithUser)
      result.putParcelableArray("pending_trackers_with_user", this.pendingTrackersWithUser)
      // The resend invitation is written as a single object under resend_Invitation, and a null
      // value is stored as null.
      if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putParcelable("resend_Invitation", this.resendInvitation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putSerializable("resend_Invitation", this.resendInvitation as Serializable?)
      }
      result.putString("invite_failed_type", this.inviteFailedType)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGuestSharingDetailsFragmentToDeviceSharingWithErrorFragment) return false
      if (selectedDeviceSharingItem != other.selectedDeviceSharingItem) return false
      if (errorMessage != other.errorMessage) return false
      if (selectedDeviceSharingType != other.selectedDeviceSharingType) return false
      if (errorDisplay != other.errorDisplay) return false
      if (inviteId != other.inviteId) return false
      if (!sharingWithUser.contentEquals(other.sharingWithUser)) return false
      if (inviteFailedType != other.inviteFailedType) return false
      if (!pendingTrackersWithUser.contentEquals(other.pendingTrackersWithUser)) return false
      if (resendInvitation != other.resendInvitation) return false
      return true
    }

    /**
     * The non-null errorMessage and errorDisplay are hashed directly, while each nullable field
     * contributes 0 when null.
     */
    override fun hashCode(): Int {
      var result = selectedDeviceSharingItem?.hashCode() ?: 0
      result = 31 * result + errorMessage.hashCode()
      result = 31 * result + (selectedDeviceSharingType?.hashCode() ?: 0)
      result = 31 * result + errorDisplay.hashCode()
      result = 31 * result + (inviteId?.hashCode() ?: 0)
      result = 31 * result + (sharingWithUser?.contentHashCode() ?: 0)
      result = 31 * result + (inviteFailedType?.hashCode() ?: 0)
      result = 31 * result + (pendingTrackersWithUser?.contentHashCode() ?: 0)
      result = 31 * result + (resendInvitation?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionGuestSharingDetailsFragmentToDeviceSharingWithErrorFragment(selectedDeviceSharingItem=$selectedDeviceSharingItem, errorMessage=$errorMessage, selectedDeviceSharingType=$selectedDeviceSharingType, errorDisplay=$errorDisplay, inviteId=$inviteId, sharingWithUser=${sharingWithUser.contentToString()}, inviteFailedType=$inviteFailedType, pendingTrackersWithUser=${pendingTrackersWithUser.contentToString()}, resendInvitation=$resendInvitation)"
    }
  }

  /**
   * Action to the invite code resend screen, carrying one optional invitation under
   * key_invite_details.
   */
  private data class ActionGuestSharingDetailsFragmentToShareInviteCodeResendFragment(
    val keyInviteDetails: Invitation?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_guest_sharing_details_fragment_to_shareInviteCodeResendFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putParcelable("key_invite_details", this.keyInviteDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Invitation::class.java)) {
        result.putSerializable("key_invite_details", this.keyInviteDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(Invitation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGuestSharingDetailsFragmentToShareInviteCodeResendFragment) return false
      if (keyInviteDetails != other.keyInviteDetails) return false
      return true
    }

    /**
     * The hash is the invitation's own hash, or 0 when no invitation is passed.
     */
    override fun hashCode(): Int = keyInviteDetails?.hashCode() ?: 0

    override fun toString(): String = "ActionGuestSharingDetailsFragmentToShareInviteCodeResendFragment(keyInviteDetails=$keyInviteDetails)"
  }

  /**
   * The factories hide the private action classes, so callers depend only on NavDirections.
   */
  companion object {
    fun actionToDeviceSharingCreationNav2(
      selectedTagDetail: TagDeviceDetail?,
      selectedDeviceSharingItem: String?,
      selectedDeviceSharingType: String?,
      filteredListForTracker: Array<Invitation>?
    ): NavDirections = ActionGuestSharingDetailsFragmentToDeviceSharingCreationNav2(selectedTagDetail, selectedDeviceSharingItem, selectedDeviceSharingType, filteredListForTracker)

    /**
     * Parameters follow the constructor order exactly. Several neighbouring parameters share the
     * type String? or Array<Invitation>?, so swapped arguments still compile; named arguments at
     * call sites keep them apart.
     */
    fun actionToDeviceSharingWithError(
      selectedDeviceSharingItem: String?,
      errorMessage: String,
      selectedDeviceSharingType: String?,
      errorDisplay: ErrorDisplay,
      inviteId: String?,
      sharingWithUser: Array<Invitation>?,
      inviteFailedType: String?,
      pendingTrackersWithUser: Array<Invitation>?,
      resendInvitation: Invitation?
    ): NavDirections = ActionGuestSharingDetailsFragmentToDeviceSharingWithErrorFragment(selectedDeviceSharingItem, errorMessage, selectedDeviceSharingType, errorDisplay, inviteId, sharingWithUser, inviteFailedType, pendingTrackersWithUser, resendInvitation)

    fun actionToShareInviteCodeResend(keyInviteDetails: Invitation?): NavDirections = ActionGuestSharingDetailsFragmentToShareInviteCodeResendFragment(keyInviteDetails)
  }
}
