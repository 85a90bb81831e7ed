package com.valsaro.syncuptag.settings

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.NavDirections
import app.data.TrackerRepository
import app.data.UserRepository
import app.di.DaggerAppComponent
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.model.TagDeviceDetail
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.ManifestProviders
import start.Ui

/**
 * The state a person reaches the tracker settings in: signed in with the demo account (as the app's sign-in leaves it,
 * the account's data cached), one onboarded tracker that has been named, and the home screen open. The test reads
 * the stand-in back through the app's own repositories.
 */
class SettingsFlow {
  val app = RuntimeEnvironment.getApplication()
  private val component: Any

  init {
    ManifestProviders.install(app)
    // The launcher's sign-in SDK, which this flow skips, gives its context to the exception SDK.
    AsdkContextProvider.initializeContextIfNeeded(app)
    component = DaggerAppComponent.builder().application(app).build()
    await(users.loginAsDemoTracker())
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

  /** Opens a screen the way the code navigates to it. */
  fun open(main: MainActivity, directions: NavDirections) {
    main.navController.navigate(directions)
    Ui.step(10)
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
