/*
 * Lists five device sharing categories as plain constants without data.
 */
package com.valsaro.syncuptag.enums

enum class DeviceSharingType {
  AVAILABLE_TRACKERS_TO_SHARE,
  TRACKERS_CURRENTLY_SHARING,
  SHARING_TRACKERS_WITH,
  PENDING,
  EXPIRED
}
