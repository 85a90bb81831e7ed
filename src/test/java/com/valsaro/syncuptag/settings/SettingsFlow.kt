package com.valsaro.syncuptag.settings

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.data.TrackerRepository
import app.data.UserRepository
import app.di.DaggerAppComponent
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.viewmodel.SharedSetupViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.Ui

/**
 * The state a person reaches the tracker settings in: signed in with the demo account (as the app's sign-in leaves it,
 * the account's data cached), one onboarded tracker that has been named, and the home screen open. The test reads
 * the stand-in back through the app's own repositories. [signIn] signs in on the sign-in form.
 */
class SettingsFlow private constructor() {
  val app = RuntimeEnvironment.getApplication()
  private val component: Any

  init {
    component = DaggerAppComponent.builder().application(app).build()
    users.saveUser(await(users.getUser()))
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> dep(field: String): T = component.javaClass.getDeclaredField(field)
    .apply { isAccessible = true }.get(component).let { (it as javax.inject.Provider<*>).get() as T }

  val users get() = dep<UserRepository>("userRepositoryProvider")
  val trackers get() = dep<TrackerRepository>("tagRepositoryProvider")

  /** Onboards a tracker and names it as the onboarding's profile step does; returns it as the app lists it. */
  fun tracker(name: String = "Backpack", type: String = "Backpack"): TagDeviceDetail {
    val t = await(trackers.onboardTracker(app, nextImei(), null, null))
    await(trackers.updateTracker(UpdateTracker(thingId = t.id, name = name, thingTypeDisplayName = type,
      trackerType = Tracker.Type.TAG, localAvatarImageName = "ic_tag_type_backpack_small_green_icon",
      locationRateProfile = Tracker.LocationRateProfile.PREDEFINED)))
    return listed(t.id)
  }

  fun listed(id: String): TagDeviceDetail = await(trackers.getTagDevices().filter { it.id == id })

  /** The tracker as the stand-in holds it now. */
  fun stored(id: String): Tracker = await(trackers.getTracker(id))

  /** The home screen (the map, main_nav's start). */
  fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Ui.step(10) }

  /**
   * Opens [name]'s detail sheet as a person does: its row in the list under the map, scrolled to where it lies further
   * down. A home screen opened again shows the list it stored last time until its load from the backend replaces it,
   * with no sign of either: the row is tapped once the list holds the tracker's settings as the backend does.
   */
  fun openSheet(main: MainActivity, name: String) {
    val home = ViewModelProvider(main.navController.getBackStackEntry(R.id.main_nav))[SharedSetupViewModel::class.java]
    val stored = await(trackers.getTagDevices().filter { it.name == name }).preferences
    Ui.step(100) { Ui.inTrackerList(main, name) && home.tags.value?.firstOrNull { it.name == name }?.preferences == stored }
    Ui.tapIn(main.findViewById<View>(R.id.map_tag_list)!!, name)
    Ui.step(30) { main.navController.currentDestination?.id == R.id.tagDetailsDialogFragment && "Tracker settings" in Ui.texts(main) }
    assertEquals(name, main.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
  }

  /** The tracker's settings, from its detail sheet's "Tracker settings". */
  fun openSettings(main: MainActivity, name: String) {
    openSheet(main, name)
    Ui.tap(main, "Tracker settings")
    Ui.step(20) { "Delete tracker" in Ui.texts(main) }
  }

  /** Reads the stand-in until [done] holds (the app saves on background threads), at most about 20 s. */
  fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
    var value = read()
    for (i in 0 until 10) {
      if (done(value)) break
      Ui.step(3)
      value = read()
    }
    return value
  }

  fun <T : Any> await(o: Observable<T>): T {
    var value: T? = null
    var error: Throwable? = null
    o.subscribe({ if (value == null) value = it }, { error = it })
    Ui.step(100) { value != null || error != null }
    error?.let { throw AssertionError(it) }
    return value ?: fail("no answer from the stand-in") as Nothing
  }

  fun await(c: Completable) {
    var done = false
    var error: Throwable? = null
    c.subscribe({ done = true }, { error = it })
    Ui.step(100) { done || error != null }
    error?.let { throw AssertionError(it) }
  }

  companion object {
    private var serial = 10000000L
    private var signedIn = false

    /**
     * Signs in from the start as a person does: the launcher opens the sign-in form, where the demo account signs in;
     * in later tests the sign-in SDK keeps the session in this sandbox's singletons and the launcher goes on without the
     * form. The launcher then shows the age gate (this account accepted no terms; the gates are the sign-in tests' part),
     * and the account is kept as the gates keep it (SharedViewModel.fetchUser). The test class needs a sandbox of its
     * own (`@Config(instrumentedPackages = ["com.valsaro.nalactivitysdk", "<its own name>"])`).
     */
    fun signIn(): SettingsFlow {
      val login = if (signedIn) Ui.launch() else Ui.signIn()
      signedIn = true
      // Shown, so that nothing of it is left pending for the next test.
      assertTrue("the age gate after the sign-in: ${Ui.texts(login)}", Ui.step(300) { Ui.atAgeGate(login) })
      return SettingsFlow()
    }

    /** A fresh 15-digit device number with its Luhn check digit. */
    fun nextImei(): String {
      val body = "35" + (serial++).toString().padStart(12, '0')
      val sum = body.mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum()
      return body + (10 - sum % 10) % 10
    }

    /** The texts of the dialog on top (the app's dialogs are windows of their own). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView
      ?.let { root -> Ui.views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } } ?: emptyList()

    /** Taps the control of the dialog on top whose text is [text]. */
    fun tapInDialog(text: String) {
      Ui.step(50) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Ui.find(it, text) } != null }
      val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: fail("no dialog") as Nothing
      val view: View = Ui.views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
        ?: fail("no \"$text\" in the dialog: ${dialogTexts()}") as Nothing
      view.performClick()
      Ui.step(3)
    }

    fun shows(activity: Activity, text: String) = Ui.texts(activity).contains(text)

    /** The shown view of the dialog on top whose text is [text]. */
    fun inDialog(text: String): View = ShadowDialog.getLatestDialog()?.window?.decorView
      ?.let { root -> Ui.views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } }
      ?: fail("no \"$text\" in the dialog: ${dialogTexts()}") as Nothing

    /** Drags [bar] from its thumb to its point [to] as a finger does: down, two moves, up. */
    fun slide(bar: SeekBar, to: Int) {
      val track = bar.width - bar.paddingLeft - bar.paddingRight
      fun x(point: Int) = bar.paddingLeft + track * point / bar.max.toFloat()
      val time = SystemClock.uptimeMillis()
      listOf(MotionEvent.ACTION_DOWN to x(bar.progress), MotionEvent.ACTION_MOVE to (x(bar.progress) + x(to)) / 2,
        MotionEvent.ACTION_MOVE to x(to), MotionEvent.ACTION_UP to x(to)).forEach { (action, at) ->
        MotionEvent.obtain(time, time, action, at, bar.height / 2f, 0).also { bar.dispatchTouchEvent(it) }.recycle()
      }
      Ui.step(3)
    }

    /** Saves what the dialog on top shows (a window of its own) to target/screens/[name].png. */
    fun dialogScreenshot(name: String) {
      val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: fail("no dialog") as Nothing
      val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
      root.draw(android.graphics.Canvas(bitmap))
      java.io.File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream()
        .use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
  }
}
