/*
 * Maps each analytics error or invite-code outcome to the event-type string reported for it.
 */
package com.valsaro.syncuptag.enums

enum class AnalyticsKeys(val eventType: String) {
  TAG_APP_ERR_NOTREGISTERED("syncup-tag-app-err-notregistered"),
  TAG_APP_ERR_INCORRECTIMEI("syncup-tag-app-err-incorrectimei"),
  TAG_APP_ERR_ALREADYACTIVE("syncup-tag-app-err-alreadyactive"),
  TAG_APP_ERR_NOTTRACKERSUBMITTED("syncup-tag-app-err-nottrackersubmitted"),
  TAG_APP_ERR_NOUPDATE("syncup-tag-app-err-noupdate"),
  TAG_APP_ERR_INVALIDRATEPLAN("syncup-tag-app-err-invalidrateplan"),
  TAG_APP_ERR_VBLIMIT25("syncup-tag-app-err-vblimit25"),
  TAG_APP_ERR_VBNAMEEXISTS("syncup-tag-app-err-vbnameexists"),
  /**
   * The three invite-code constants carry usercode strings, so matching on reported events must
   * use these values rather than the constant names.
   */
  TAG_APP_INVITECODEINVALID("syncup-tag-app-usercodeinvalid"),
  TAG_APP_INVITECODEEXPIRED("syncup-tag-app-usercodeexpired"),
  TAG_APP_INVITECODEINUSE("syncup-tag-app-usercode-in-use")
}
