package com.valsaro.syncuptag.sharing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.data.SharingRepository
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.DialogHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.AlternateUser
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.PersonTrackerSharing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.AlternateUserType
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Thing
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.valsaro.syncuptag.OnboardUi
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.fragment.AboutFragment
import com.valsaro.syncuptag.fragment.AgeGateSelectionFragment
import com.valsaro.syncuptag.fragment.CreateInviteSuccessFragment
import com.valsaro.syncuptag.fragment.CustomerSupportFragment
import com.valsaro.syncuptag.fragment.DeviceProfileFragment
import com.valsaro.syncuptag.fragment.DeviceSharingErrorFragment
import com.valsaro.syncuptag.fragment.DeviceSharingFragment
import com.valsaro.syncuptag.fragment.DeviceSharingWithFragment
import com.valsaro.syncuptag.fragment.EditTrackerSharingFragment
import com.valsaro.syncuptag.fragment.EnterAgeFragment
import com.valsaro.syncuptag.fragment.GuestAgeConfirmationFragment
import com.valsaro.syncuptag.fragment.InviteThroughEmailFragment
import com.valsaro.syncuptag.fragment.ShareInviteCodeResendFragment
import com.valsaro.syncuptag.fragment.ShareNamingCodeFragment
import com.valsaro.syncuptag.fragment.ShareTagFragment
import com.valsaro.syncuptag.fragment.ShareTagInfoPadFragment
import com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment
import com.valsaro.syncuptag.fragment.ShareTrackerWithNameFragment
import com.valsaro.syncuptag.fragment.TermsForCoppaFragment
import com.valsaro.syncuptag.fragment.WebViewFragment
import io.reactivex.Observable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Ui
import stubs.backend.BackendServer

/**
 * The sharing jobs, About, the help center and customer support as a person does them: the demo account signs in on
 * the sign-in form, the main screen opens on the map, and each job starts where the program starts it (More's rows,
 * the tracker's detail sheet, an error screen) and goes on by the controls' texts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: the sign-in SDK keeps this account's session in its singletons.
@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "sharing.sandbox.jobs"])
class SharingJobsTest {

  companion object {
    private var signedIn = false

    @BeforeClass @JvmStatic
    fun serve() {
      Ui.serve()
    }

    @AfterClass @JvmStatic
    fun stop() = Ui.stop()
  }

  private lateinit var component: Any
  private lateinit var controller: ActivityController<MainActivity>
  private val main get() = controller.get()

  @Suppress("UNCHECKED_CAST")
  private fun <T> dep(field: String): T = component.javaClass.getDeclaredField(field)
    .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as T }

  /** Waits for an answer of the stand-in while the main looper runs. */
  private fun <T : Any> await(call: Observable<T>): T {
    var value: T? = null
    var error: Throwable? = null
    call.take(1).subscribe({ value = it }, { error = it })
    Ui.step(60) { value != null || error != null }
    error?.let { throw it }
    return value ?: throw AssertionError("no answer from the stand-in")
  }

  /** From the start: sign in on the form (the gates are the sign-in tests' part). */
  @Before
  fun signIn() {
    val application = RuntimeEnvironment.getApplication()
    val login = if (signedIn) Ui.launch() else Ui.signIn()
    signedIn = true
    // The launcher goes on to the age gate (this account accepted no terms): shown, so that nothing of it is left
    // pending for the next test.
    Ui.step(20) { Ui.atAgeGate(login) }
    component = app.di.DaggerAppComponent.builder().application(application).build()
    val users = dep<UserRepository>("userRepositoryProvider")
    // The account's user, as the gates keep it on the way (SharedViewModel.fetchUser): whose trackers are its own.
    users.saveUser(await(users.getUser()))
  }

  @After
  fun close() {
    DialogHolder.dismissMainDialog()
    controller.pause().stop().destroy()
  }

  /** The account's tracker, named and given an icon as its owner does on its profile. */
  private fun tracker(imei: String, name: String): Tracker {
    val trackers = dep<TrackerRepository>("tagRepositoryProvider")
    val tracker = await(trackers.onboardTracker(RuntimeEnvironment.getApplication(), imei, null, null))
    return await(trackers.updateTracker(UpdateTracker(tracker.id, name = name, localAvatarImageName = "backpack", trackerType = Tracker.Type.TAG)))
  }

  private fun invites(): List<Invitation> = await(dep<SharingRepository>("inviteRepositoryProvider").listInvites()).data

  /** The main screen as sign-in opens it: the map, which loads the account's trackers (and keeps their list). */
  private fun openMain() {
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    Ui.step(60) { dep<TrackerRepository>("tagRepositoryProvider").getTagDetails().isNotEmpty() }
    Ui.step(5)
  }

  private fun screen(): Fragment =
    (main.supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment).childFragmentManager.fragments.last()

  private inline fun <reified T : Fragment> onScreen(): T {
    Ui.step(60) { screen() is T }
    val shown = screen()
    assertTrue("expected ${T::class.simpleName}, shown: ${shown.javaClass.simpleName} ${Ui.texts(main)}", shown is T)
    return shown as T
  }

  /**
   * Saves the current screen to target/screens/[name].png: the screen's own view drawn at the window's size (the main
   * screen's frame around it is another developer's layout).
   */
  private fun shot(name: String) {
    val view = screen().requireView()
    val root = main.window.decorView
    val w = View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY)
    val h = View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
    val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.drawColor(android.graphics.Color.WHITE)
    view.measure(w, h)
    view.layout(0, 0, root.width, root.height)
    view.draw(canvas)
    view.requestLayout()
    java.io.File("target/screens").mkdirs()
    java.io.File("target/screens/$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
  }

  /** Runs [block] while the stand-in holds back its answers (it answers under its store's lock), as on a slow network. */
  private fun slowNetwork(block: () -> Unit) {
    synchronized(store()) { block() }
  }

  /** The stand-in's own record [id] in its map [field] ("things": trackers, "invites"). */
  private fun held(field: String, id: String): com.google.gson.JsonObject =
    store().javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store()).let { (it as Map<*, *>)[id] as com.google.gson.JsonObject }

  /** "Delete invite" on the page's first invite, [invite] to [guest]: the stand-in and the page drop it; the texts left. */
  private fun deleteInvite(invite: Invitation, guest: String): List<String> {
    Ui.tap(main, "Delete invite")
    Ui.step(30) { invites().none { it.inviteId == invite.inviteId } }
    assertTrue(invites().none { it.inviteId == invite.inviteId })
    Ui.step(30) { guest !in Ui.texts(main) }
    return Ui.texts(main)
  }

  /** The running stand-in's store: all it holds (accounts, sessions, trackers, invites). */
  private fun store(): Any {
    val server = BackendServer::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    return server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
  }

  private fun binding(fragment: Fragment): ViewDataBinding = DataBindingUtil.getBinding(fragment.requireView())!!

  private fun control(fragment: Fragment, name: String): View =
    binding(fragment).javaClass.getField(name).get(binding(fragment)) as View

  /**
   * Taps a control found by its place on the screen: for a screen whose words another developer writes.
   * A control that has no id yet gets its click directly, as the custom widgets report a click under their id.
   */
  private fun press(view: View) {
    if (view.id == View.NO_ID) view.callOnClick() else view.performClick()
    Ui.step(3)
  }

  /** More's row that the code sends to [field] (MoreFragment's binding, MoreTabBinding). */
  private fun moreRow(field: String) {
    Ui.tap(main, "More")
    Ui.step(5)
    press(control(screen(), field))
  }

  /**
   * The tracker's profile as a person opens it: its row in the map's list (scrolled to when it lies further down), then
   * the detail sheet's "Edit profile".
   */
  private fun openProfile(name: String): DeviceProfileFragment {
    Ui.step(60) { Ui.inTrackerList(main, name) }
    Ui.tapIn(main.findViewById<View>(R.id.map_tag_list)!!, name)
    Ui.step(30) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment && "Edit profile" in Ui.texts(main) }
    Ui.tap(main, "Edit profile")
    return onScreen()
  }

  private fun dialogTexts(dialog: android.app.Dialog): List<String> =
    Ui.views(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
      .filter { it.isNotBlank() } +
      Ui.views(dialog.window!!.decorView).mapNotNull { it.contentDescription?.toString() }

  private fun tapInDialog(dialog: android.app.Dialog, text: String) {
    val view = Ui.views(dialog.window!!.decorView)
      .first { (it as? android.widget.TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }
    view.performClick()
    Ui.step(3)
  }

  @Test
  fun sharing_guestInviteFromTheSharedUsersList() {
    tracker("350000000000022", "Backpack")
    openMain()

    // More's row to the list of shared trackers and invites: the tracker is one to share.
    moreRow("label8")
    onScreen<DeviceSharingFragment>()
    Ui.step(60) { "Backpack" in Ui.texts(main) }
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Trackers you can share", "Backpack")))
    shot("sharing-list")
    // "Share this tracker" tapped before the tracker's invites have loaded hands on the tracker all the same.
    slowNetwork {
      Ui.tap(main, "Backpack")
      onScreen<DeviceSharingWithFragment>()
      Ui.tap(main, "Share this tracker")
      onScreen<ShareTagFragment>()
    }

    // Start sharing: the guest-sharing info opens over the share screen and closes again.
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Share this tracker", "What is guest sharing?", "Invite a guest", "Not now")))
    shot("sharing-start")
    Ui.tap(main, "Read about guest sharing")
    Ui.step(5)
    val pad = main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.childFragmentManager.fragments
      .filterIsInstance<ShareTagInfoPadFragment>().single()
    assertTrue(dialogTexts(pad.requireDialog()).toString(), "Guest sharing" in dialogTexts(pad.requireDialog()))
    tapInDialog(pad.requireDialog(), "Close")
    Ui.step(5)
    assertTrue(screen() is ShareTagFragment)

    // Invite a guest by code: an adult guest, named, gets a code from the stand-in.
    Ui.tap(main, "Invite a guest")
    val age = onScreen<GuestAgeConfirmationFragment>()
    press(control(age, "textThird"))
    val naming = onScreen<ShareNamingCodeFragment>()
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Who are you sharing with?", "Name", "Next")))
    // Only the name is asked: the hidden last name's message is hidden too.
    assertTrue(Ui.texts(main).toString(), "Enter a last name of at least two letters." !in Ui.texts(main))
    shot("sharing-guest-name")
    (control(naming, "input1") as EditText).setText("Alex")
    Ui.step(3)
    Ui.tap(main, "Next")

    // Invite created: its code is the one the stand-in holds for the guest, shown and shared as text.
    onScreen<CreateInviteSuccessFragment>()
    shot("sharing-invite-created")
    val invite = invites().single { it.accessPermissions?.name == "Alex" }
    val code = invite.redemptionPatterns!!.single().accessCode
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Invite created", "Share code", "View code")))
    Ui.tap(main, "View code")
    onScreen<ShareTrackerStepThreeFragment>()
    shot("sharing-view-code")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Your invite code", code)))
    main.onBackPressedDispatcher.onBackPressed()
    Ui.step(3)
    onScreen<CreateInviteSuccessFragment>()
    Ui.tap(main, "Share code")
    val chooser = shadowOf(main).nextStartedActivityForResult
    assertEquals(code, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null)
    Ui.step(3)

    // Shared: back on the tracker's sharing, which now lists the invite as pending.
    onScreen<DeviceSharingWithFragment>()
    Ui.step(60) { "Alex" in Ui.texts(main) }
    shot("sharing-tracker")
  }

  @Test
  fun sharing_pendingInviteIsResentAndDeleted() {
    val tracker = tracker("350000000000030", "Keys")
    val trackers = dep<TrackerRepository>("tagRepositoryProvider")
    val invite = await(trackers.sendInvite("Sam", tracker.id, "Keys", "ABC1234", Thing.Type.TRACKER, null))
    val code = invite.redemptionPatterns!!.single().accessCode
    // Sam is invited to two more trackers: one invite open, one expired (the stand-in takes no past expiry: its store
    // holds it).
    await(trackers.sendInvite("Sam", tracker("350000000000139", "Ring").id, "Ring", "ABC1234", Thing.Type.TRACKER, null))
    val expired = await(trackers.sendInvite("Sam", tracker("350000000000147", "Coat").id, "Coat", "ABC1234", Thing.Type.TRACKER, null))
    synchronized(store()) { held("invites", expired.inviteId).addProperty("expiresAt", "2000-01-01T00:00:00Z") }
    openMain()

    // The list groups the invite under the person invited; its page shows the invite with its controls.
    moreRow("label8")
    onScreen<DeviceSharingFragment>()
    Ui.step(60) { "Sam" in Ui.texts(main) }
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Trackers you share", "Keys", "Pending invites", "Sam")))
    Ui.tap(main, "Sam")
    onScreen<DeviceSharingWithFragment>()
    Ui.step(60) { "Resend" in Ui.texts(main) }
    shot("sharing-pending")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Sam", "Keys", "Resend")))

    // Resend: the code again, shared as text.
    Ui.tap(main, "Resend")
    onScreen<ShareInviteCodeResendFragment>()
    shot("sharing-resend")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("My invite code", code, "Share code again", "Done")))
    Ui.tap(main, "Share code again")
    val chooser = shadowOf(main).nextStartedActivityForResult
    assertEquals(code, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
    Ui.step(3)

    // Delete: the stand-in holds the invite no more; the page keeps the open and the expired invite under their
    // headings, and shows no empty one.
    onScreen<DeviceSharingWithFragment>()
    Ui.step(60) { "Resend" in Ui.texts(main) }
    val texts = deleteInvite(invite, "Keys")
    assertTrue(texts.toString(), texts.containsAll(listOf("Pending trackers", "Ring", "Expired", "Coat"))
      && "Keys" !in texts && "Shared trackers" !in texts)
  }

  @Test
  fun sharing_trackerPageUnderTrackersYouShareListsAndDeletesItsInvite() {
    val tracker = tracker("350000000000097", "Satchel")
    val trackers = dep<TrackerRepository>("tagRepositoryProvider")
    val invite = await(trackers.sendInvite("Lou", tracker.id, "Satchel", "ABC1234", Thing.Type.TRACKER, null))
    await(trackers.sendInvite("Kim", tracker.id, "Satchel", "ABC1234", Thing.Type.TRACKER, null))
    // A guest who accepted: the second account redeems its code at the stand-in.
    val accepted = await(trackers.sendInvite("Ivy", tracker.id, "Satchel", "ABC1234", Thing.Type.TRACKER, null))
    OnboardUi.call("POST", "syncup/v1/access-management/redeem/ACCEPT", OnboardUi.token(OnboardUi.INVITEE, OnboardUi.INVITEE_PASSWORD),
      """{"accessCode":"${accepted.redemptionPatterns!!.single().accessCode}"}""")
    openMain()

    // "Trackers you share" opens the tracker's page, which stays and lists the invite to Lou with its controls.
    moreRow("label8")
    onScreen<DeviceSharingFragment>()
    val shared = main.findViewById<View>(R.id.sharing_current_list)!!
    Ui.step(60) { Ui.find(shared, "Satchel") != null }
    shot("sharing-list-shared")
    Ui.tapIn(shared, "Satchel")
    onScreen<DeviceSharingWithFragment>()
    Ui.step(60) { "Lou" in Ui.texts(main) }
    shot("sharing-tracker-page")
    assertTrue(Ui.texts(main).toString(), screen() is DeviceSharingWithFragment && Ui.texts(main).containsAll(listOf("Satchel", "Lou", "Resend")))

    // Delete: the stand-in holds the invite no more; the page keeps the guest who accepted and the other open invite
    // under their headings, and shows no empty one.
    val texts = deleteInvite(invite, "Lou")
    assertTrue(texts.toString(), texts.containsAll(listOf("Currently sharing with", "Ivy", "Pending", "Kim"))
      && "Lou" !in texts && "Expired" !in texts)
  }

  @Test
  fun sharing_minorGuestNeedsABirthDateAndConsent() {
    tracker("350000000000048", "Bike")
    openMain()
    moreRow("label8")
    onScreen<DeviceSharingFragment>()
    Ui.step(60) { "Bike" in Ui.texts(main) }
    slowNetwork {
      Ui.tap(main, "Bike")
      onScreen<DeviceSharingWithFragment>()
      Ui.tap(main, "Share this tracker")
      onScreen<ShareTagFragment>()
    }
    Ui.tap(main, "Invite a guest")

    // A guest under 13: named, then born ten years ago, which the age range allows.
    press(control(onScreen<GuestAgeConfirmationFragment>(), "textFirst"))
    val naming = onScreen<ShareNamingCodeFragment>()
    (control(naming, "input1") as EditText).setText("Mia")
    Ui.step(3)
    Ui.tap(main, "Next")
    // Parental consent: each of the terms is read to its end and accepted; then the stand-in holds the invite with
    // the versions accepted and the birth date.
    val thisYear = enterChildBirthDateAndConsent("When was your guest born?")
    onScreen<CreateInviteSuccessFragment>()
    val invite = invites().single { it.accessPermissions?.name == "Mia" }
    assertEquals("${thisYear - 10}/1", invite.trackerCoppa?.mob)
    assertEquals(1, invite.trackerCoppa?.coppaVersion)
  }

  @Test
  fun sharing_listThatFailsToLoadShowsTheErrorScreen() {
    openMain()
    val port = java.net.URI(BackendServer.baseUrl()).port
    val held = store()
    BackendServer.stop()
    try {
      moreRow("label8")
      // The app tries a few times before it gives up.
      Ui.step(300) { screen() is DeviceSharingErrorFragment }
      onScreen<DeviceSharingErrorFragment>()
      shot("sharing-error")
      assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Something went wrong", "Try again", "Cancel")))
      // Trying again while the service is still out of reach keeps the error screen; Cancel goes back to the list. (The
      // error screen's layout is another developer's: its buttons are found by their place.)
      press(control(screen(), "topButton"))
      Ui.step(300) { DialogHolder.getMainDialog()?.isShowing != true }
      onScreen<DeviceSharingErrorFragment>()
      press(control(screen(), "middleButton"))
      onScreen<DeviceSharingFragment>()
    } finally {
      // Back again with what it held, as a service after an outage: the account's session holds on.
      BackendServer.start(port)
      val fresh = store()
      for (field in held.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }) {
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        when (val value = field.get(held)) {
          is Map<*, *> -> (field.get(fresh) as MutableMap<Any?, Any?>).apply { clear(); putAll(value) }
          is ByteArray -> value.copyInto(field.get(fresh) as ByteArray)
          else -> if (!java.lang.reflect.Modifier.isFinal(field.modifiers)) field.set(fresh, value)
        }
      }
    }
  }

  @Test
  fun sharing_stopSharingWithAPerson() {
    val tracker = tracker("350000000000055", "Wallet")
    await(dep<SharingRepository>("inviteRepositoryProvider")
      .shareTracker(PersonTrackerSharing(AlternateUser("Jo", "Lee", AlternateUserType.TEEN), tracker.id, null)))
    openMain()

    // The tracker's profile, opened from its detail sheet; its sharing row opens the person's page.
    press(control(openProfile("Wallet"), "labelTwo"))
    onScreen<EditTrackerSharingFragment>()
    Ui.step(5)
    shot("sharing-person")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Currently shared with", "Jo", "Change person", "Remove person")))

    // Remove the person: confirmed in the dialog, the stand-in's tracker is shared no more and the profile shows again.
    Ui.tap(main, "Remove person")
    val dialog = DialogHolder.getMainDialog()!!
    assertTrue(dialogTexts(dialog).toString(), dialogTexts(dialog).containsAll(listOf("Are you sure?", "Yes, remove", "Cancel")))
    tapInDialog(dialog, "Yes, remove")
    onScreen<DeviceProfileFragment>()
    val trackers = dep<TrackerRepository>("tagRepositoryProvider")
    assertEquals(null, await(trackers.getTracker(tracker.id)).alternateUser)
  }

  /**
   * Sharing [tracker] with a person, as the profile's sharing row of a tracker shared with no one starts it: the
   * person's name, then the age range [age].
   */
  private fun sharePersonFromProfile(tracker: Tracker, first: String, last: String, age: String) {
    openMain()
    press(control(openProfile(tracker.name), "labelTwo"))
    val naming = onScreen<ShareTrackerWithNameFragment>()
    shot("person-name")
    (control(naming, "input1") as EditText).setText(first)
    (control(naming, "input2") as EditText).setText(last)
    Ui.step(3)
    press(control(naming, "button1"))
    onScreen<AgeGateSelectionFragment>()
    shot("person-age")
    Ui.tap(main, age)
  }

  @Test
  fun sharing_withANamedAdultFromTheProfile() {
    val tracker = tracker("350000000000063", "Purse")
    sharePersonFromProfile(tracker, "Ana", "Lee", "18 or older")

    // An adult: their e-mail address and the terms accepted; the stand-in's tracker is then shared with them.
    val email = onScreen<InviteThroughEmailFragment>()
    shot("person-email")
    email.requireView().requireViewById<EditText>(R.id.invite_email_input).setText("ana.lee@mail.example")
    email.requireView().requireViewById<View>(R.id.invite_email_accept_terms).performClick()
    Ui.step(3)
    Ui.tap(main, "Share")
    onScreen<DeviceProfileFragment>()
    val person = await(dep<TrackerRepository>("tagRepositoryProvider").getTracker(tracker.id)).alternateUser!!
    assertEquals(listOf("ana.lee@mail.example", "Ana Lee"), listOf(person.name, person.lastName))
  }

  @Test
  fun sharing_withANamedChildNeedsABirthDateAndConsent() {
    val tracker = tracker("350000000000071", "Scooter")
    sharePersonFromProfile(tracker, "Tom", "Lee", "Under 13")

    // The birth date and each of the parent's terms, as for a minor guest; the stand-in's tracker is then shared with
    // the child.
    enterChildBirthDateAndConsent("When was this person born?")
    onScreen<CreateInviteSuccessFragment>()
    shot("person-invite-created")
    val person = await(dep<TrackerRepository>("tagRepositoryProvider").getTracker(tracker.id)).alternateUser!!
    assertEquals(listOf("Tom Lee", AlternateUserType.KID), listOf(person.lastName, person.type))

    // Its code for the child, created at the stand-in and shared as text; then back to the profile.
    Ui.tap(main, "Share code")
    var chooser: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    Ui.step(60) { shadowOf(main).nextStartedActivityForResult?.also { chooser = it } != null }
    val code = invites().single { it.accessPermissions?.name == "Tom Lee" }.redemptionPatterns!!.single().accessCode
    assertEquals(code, chooser!!.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    shadowOf(main).receiveResult(chooser!!.intent, Activity.RESULT_OK, null)
    Ui.step(3)
    onScreen<DeviceProfileFragment>()
  }

  @Test
  fun support_numbersOpenTheDialer() {
    // A tracker whose set-up failed at the platform (the stand-in has no call that fails it: its store holds the state).
    val device = held("things", tracker("350000000000089", "Umbrella").id).getAsJsonObject("currentDevice")
    synchronized(store()) { device.addProperty("onboardingStatus", "FAILED") }
    openMain()
    // The map tells of it when it shows again, and its "Contact support" opens customer support.
    Ui.tap(main, "More")
    Ui.tap(main, "Map")
    Ui.step(30) { DialogHolder.getMainDialog()?.isShowing == true }
    tapInDialog(DialogHolder.getMainDialog()!!, "Contact support")
    onScreen<CustomerSupportFragment>()
    shot("support")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("Customer support", "Customer care in the US",
      "Calling from abroad", "Call us by TTY")))
    for ((text, number) in listOf("Call 1 555 555 0101" to "15555550101", "Call 1 555 555 0102" to "15555550102",
        "Call 1 555 555 0103" to "15555550103")) {
      Ui.tap(main, text)
      val dial = shadowOf(main).nextStartedActivity
      assertEquals(Intent.ACTION_DIAL, dial.action)
      assertEquals("tel:$number", dial.data.toString())
    }
    synchronized(store()) { device.addProperty("onboardingStatus", "ONBOARDED") }
  }

  @Test
  fun about_linksOpenTheirPages() {
    openMain()
    moreRow("label3")
    onScreen<AboutFragment>()
    shot("about")
    assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(listOf("About", "Privacy center", "Privacy notice",
      "Tracker terms of service", "Terms and conditions")))
    Ui.tap(main, "Privacy center")
    val page = onScreen<WebViewFragment>()
    Ui.step(5)
    assertEquals("https://www.carrier.example/privacy-center", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    assertTrue(Ui.texts(main).toString(), "Privacy center" in Ui.texts(main))
  }

  @Test
  fun helpCenter_opensItsPage() {
    openMain()
    moreRow("label11")
    val page = onScreen<WebViewFragment>()
    Ui.step(5)
    assertEquals("https://help.example/devices/tracker", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    assertTrue(Ui.texts(main).toString(), "Help center" in Ui.texts(main))
  }

  /**
   * A child's birth date (January, ten years ago) on the screen that asks [question], and each of the parent's terms
   * read to its end and accepted; the year now.
   */
  private fun enterChildBirthDateAndConsent(question: String): Int {
    val birth = onScreen<EnterAgeFragment>()
    assertTrue(Ui.texts(main).toString(), question in Ui.texts(main))
    val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
    // The year list's oldest year is too old for a child: the screen says so and stays.
    val years = control(birth, "secondSpinner") as android.widget.Spinner
    (control(birth, "firstSpinner") as android.widget.Spinner).setSelection(1)
    years.setSelection(1)
    Ui.step(3)
    press(control(birth, "submitButton"))
    assertTrue(Ui.texts(main).toString(), "This birth date is outside the age range you picked." in Ui.texts(main))
    years.setSelection((0 until years.count).first { years.getItemAtPosition(it) == (thisYear - 10).toString() })
    Ui.step(3)
    press(control(birth, "submitButton"))
    repeat(2) {
      val terms = onScreen<TermsForCoppaFragment>()
      Ui.step(10)
      press(control(terms, "checkBox"))
      press(control(terms, "secondaryButton"))
      press(control(terms, "primaryButton"))
      Ui.step(10) { screen() !== terms }
    }
    return thisYear
  }
}
