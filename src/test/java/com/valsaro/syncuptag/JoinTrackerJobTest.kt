package com.valsaro.syncuptag

import android.widget.TextView
import app.geo.DialogHolder
import com.valsaro.syncuptag.OnboardUi.INVITEE
import com.valsaro.syncuptag.OnboardUi.INVITEE_PASSWORD
import com.valsaro.syncuptag.OnboardUi.OWNER
import com.valsaro.syncuptag.OnboardUi.OWNER_PASSWORD
import com.valsaro.syncuptag.OnboardUi.awaitScreen
import com.valsaro.syncuptag.OnboardUi.call
import com.valsaro.syncuptag.OnboardUi.plus
import com.valsaro.syncuptag.OnboardUi.signInToMap
import com.valsaro.syncuptag.OnboardUi.token
import com.valsaro.syncuptag.OnboardUi.type
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.fragment.InviteCodeScanFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Ui

/**
 * Joining a tracker by invite: the owner shares a tracker (an invite with an access code), the second account signs in
 * and, from the map's "+", redeems the code by typing it or by scanning its QR code; a used code and an unknown one
 * show the invite-code error screen with their codes, typed or scanned.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "onboard.sandbox.invitee"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JoinTrackerJobTest {

  companion object {
    @BeforeClass @JvmStatic fun serve() { Ui.serve() }
    @AfterClass @JvmStatic fun stop() = Ui.stop()
  }

  /**
   * The owner's tracker, its icon picked as on its profile (a tracker without one is listed as "Tracker 1", ...), and
   * the access code of the invite the owner made for it; returns (thing id, code).
   */
  private fun ownersInvite(imei: String): Pair<String, String> {
    val owner = token(OWNER, OWNER_PASSWORD)
    val thing = call("POST", "syncup/v1/things", owner, """{"name":"Backpack","localAvatarImageName":"ic_tag_type_backpack_small_blue_icon",
      "deviceLinkOperation":{"kind":"REGISTER","identifier":"$imei","product":"TRACKER"}}""").asJsonObject
    val id = thing["id"].asString
    val invite = call("POST", "syncup/v1/access-management/invites", owner,
      """{"accessRole":"GUEST","potentialRedeemerName":"Ivy","entities":[{"entityType":"THING","entityId":"$id","entityDisplayName":"Backpack"}],
         "redemptionPatterns":[{"redemptionType":"ACCESSCODE"}]}""").asJsonObject
    return id to invite["accessCode"].asString
  }

  private fun openInviteCode(): MainActivity {
    // The invitee accepted the terms on an earlier sign-in, so the sign-in goes on to the map (caching the user).
    call("PATCH", "syncup/v2/users/full/current", token(INVITEE, INVITEE_PASSWORD),
      """{"userProfile":[],"applicationProfile":[{"op":"replace","path":"/terms","value":{"type":"TERMS","version":1}},
         {"op":"replace","path":"/icn","value":{"type":"ICN","version":1}}]}""")
    return toInviteCode(signInToMap(INVITEE, INVITEE_PASSWORD))
  }

  /** The map's "+", then the invite-code choice. */
  private fun toInviteCode(main: MainActivity): MainActivity {
    plus(main)
    awaitScreen(main, "DeviceSetupModeFragment")
    Ui.screenshot(main, "onboard-setup-choice")
    Ui.tap(main, "I received\nan invite code")
    awaitScreen(main, "InviteCodeOnBoardingTabFragment")
    Ui.step(5)
    return main
  }

  private fun finishOnMap(main: MainActivity, thingId: String) {
    awaitScreen(main, "TagActivationFragment")
    Ui.screenshot(main, "onboard-joined")
    Ui.tap(main, "Start tracking")
    awaitScreen(main, "MapsFragment")
    val seen = OnboardUi.things(INVITEE, INVITEE_PASSWORD).single { it["id"].asString == thingId }
    assertTrue(seen["sharedWithMe"].asBoolean)
    // The map's dialog names the owner and the tracker.
    Ui.step(20) { DialogHolder.getMainDialog()?.isShowing == true }
    val dialog = Ui.views(DialogHolder.getMainDialog()!!.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    assertTrue("$dialog", "Demo Tracker shared a Backpack tracker with you." in dialog)
    // The list under the map names the joined tracker as its owner named it.
    Ui.tapIn(DialogHolder.getMainDialog()!!.window!!.decorView, "Let's go")
    Ui.step(60) { Ui.inTrackerList(main, "Backpack") }
    Ui.screenshot(main, "onboard-joined-map")
    assertTrue(Ui.texts(main).toString(), Ui.inTrackerList(main, "Backpack"))
  }

  @Test
  fun inviteeRedeemsTheOwnersInviteByTyping() {
    val (thingId, code) = ownersInvite("356938035641035")
    val main = openInviteCode()
    Ui.tap(main, "Manual")
    Ui.step(5)
    Ui.screenshot(main, "onboard-invite-code")
    type(main, "Invite code", code)
    Ui.tap(main, "Join tracker")
    finishOnMap(main, thingId)
  }

  @Test
  fun inviteeRedeemsTheOwnersInviteByScanning() {
    val (thingId, code) = ownersInvite("356938035641043")
    val main = openInviteCode()
    scanCode(main, code, "TagActivationFragment")
    finishOnMap(main, thingId)
  }

  /** The camera page of the invite-code tabs shown on [main] scans [code] until [next] shows. */
  private fun scanCode(main: MainActivity, code: String, next: String) {
    val tabs = OnboardUi.screen(main)!!
    // The camera page takes a frame once it is on screen.
    val page = { tabs.childFragmentManager.fragments.filterIsInstance<InviteCodeScanFragment>().singleOrNull { it.view?.isAttachedToWindow == true } }
    Ui.step(50) { page()?.isResumed == true }
    // The camera hands over frame after frame while the code is in view: a later frame scans again if one was missed.
    repeat(3) {
      if (OnboardUi.screen(main)?.javaClass?.simpleName != next) {
        OnboardUi.scan(page()!!, "detector", code)
        Ui.step(40) { OnboardUi.screen(main)?.javaClass?.simpleName == next }
      }
    }
  }

  @Test
  fun refusedCodesShowTheirErrorScreens() {
    // A code this account redeemed already (at the stand-in), then one that was never made: each its own screen.
    val (_, used) = ownersInvite("356938035641050")
    call("POST", "syncup/v1/access-management/redeem/ACCEPT", token(INVITEE, INVITEE_PASSWORD), """{"accessCode":"$used"}""")
    val main = openInviteCode()
    for ((code, error) in listOf(used to "5039", "ZZZZZZ" to "5037")) {
      if (OnboardUi.screen(main)?.javaClass?.simpleName != "InviteCodeOnBoardingTabFragment") toInviteCode(main)
      Ui.tap(main, "Manual")
      Ui.step(5)
      type(main, "Invite code", code)
      Ui.tap(main, "Join tracker")
      awaitScreen(main, "InviteCodeErrorFragment")
      Ui.screenshot(main, "onboard-refused-code-$error")
      val texts = Ui.texts(main)
      for (text in listOf(main.getString(R.string.error_message), main.getString(R.string.please_re_enter_code), error, "Try again", "Cancel"))
        assertTrue("$text on $texts", text in texts)
      Ui.tap(main, "Cancel")
      Ui.step(10) { OnboardUi.screen(main)?.javaClass?.simpleName != "InviteCodeErrorFragment" }
    }
    // Scanned, the unknown code shows the same screen with its code.
    if (OnboardUi.screen(main)?.javaClass?.simpleName != "InviteCodeOnBoardingTabFragment") toInviteCode(main)
    Ui.tap(main, "Scan")
    scanCode(main, "ZZZZZZ", "InviteCodeErrorFragment")
    awaitScreen(main, "InviteCodeErrorFragment")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf(main.getString(R.string.please_re_enter_code), "5037")))
  }
}
