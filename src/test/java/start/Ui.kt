package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsaro.nalactivitysdk.NALActivity
import com.valsaro.profilesdk.TestAndroidKeyStore
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.adapter.DrawerTagAdapter
import com.valsaro.syncuptag.fragment.AgeGateScreenFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import java.util.WeakHashMap

/**
 * What a person does on a screen, for the flow tests: read the texts shown, tap a control by its text, wait while the
 * app works against the backend stand-in, take a screenshot.
 */
object Ui {
  private val settings = listOf("identity.baseUrl", "syncup.baseUrl").associateWith { System.getProperty(it) }

  /** Starts the backend stand-in on a free port and points the app at it (call from a @BeforeClass). */
  fun serve(): Int {
    NoNetwork.install()
    TestAndroidKeyStore.install()
    val port = BackendServer.start(0)
    System.setProperty("identity.baseUrl", "http://127.0.0.1:$port/")
    System.setProperty("syncup.baseUrl", "http://127.0.0.1:$port/")
    return port
  }

  /** Stops the stand-in and restores the settings (call from an @AfterClass). */
  fun stop() {
    BackendServer.stop()
    settings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
  }

  /**
   * Signs in as a person does from the start: the launcher finds no session and the sign-in SDK opens its form, where
   * [user] signs in. Returns the launcher, which goes on to its next step.
   */
  fun signIn(user: String = "demo.account@tracker.example", password: String = "DEMO_PASSWORD",
             launch: Intent? = null): LoginActivity = launch(launch).also { fillForm(it, user, password) }

  /**
   * Opens the launcher as the person's tap on the app icon does ([intent] for a link). With a session kept in the
   * sandbox's sign-in SDK, it goes on without the form.
   */
  fun launch(intent: Intent? = null): LoginActivity {
    val app = RuntimeEnvironment.getApplication()
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME_ZONE, 1)
    ManifestProviders.install(app)
    return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { launchers[it.get()] = it }.get()
  }

  /** The launchers [launch] opened, to stop one when the main screen it starts covers it. */
  private val launchers = WeakHashMap<Activity, ActivityController<*>>()

  /**
   * The main screen that [login] starts at the end of its sign-in flow, opened from the intent it started (as
   * [fillForm] follows the form); the launcher under it stops, as on the phone.
   */
  fun followMain(login: LoginActivity): MainActivity {
    var next: Intent? = null
    step(100) { (shadowOf(login).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)?.also { next = it } != null }
    assertTrue("main screen started: $next", next?.component?.className == MainActivity::class.java.name)
    launchers.remove(login)?.pause()?.stop()
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
  }

  /** Whether the launcher shows the age gate, the first gate after a sign-in of an account that accepted no terms. */
  fun atAgeGate(login: LoginActivity): Boolean =
    login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.any { it is AgeGateScreenFragment && it.view != null }

  /** The sign-in form that [login] opened: the person types the account and taps "Sign in". */
  fun fillForm(login: Activity, user: String, password: String) {
    val app = RuntimeEnvironment.getApplication()
    var next: Intent? = null
    step(20) { (shadowOf(app).nextStartedActivity ?: shadowOf(login).nextStartedActivity)?.also { next = it } != null }
    assertTrue("sign-in form opened: $next", next?.component?.className == NALActivity::class.java.name)
    val form = Robolectric.buildActivity(NALActivity::class.java, next).setup().get()
    step(4)
    form.userNameField.setText(user)
    form.passwordField.setText(password)
    tap(form, "Sign in")
    step(30) { form.isFinishing }
    assertTrue("the form hands the sign-in back and closes", form.isFinishing)
  }

  /** The app works on background threads: real time between the main looper's steps, until [done] holds. */
  fun step(times: Int = 10, done: () -> Boolean = { false }): Boolean {
    for (i in 0 until times) {
      if (done()) return true
      Thread.sleep(100)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
    return done()
  }

  fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

  private fun shown(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0

  /** The texts a person sees on the activity's window. */
  fun texts(activity: Activity): List<String> =
    views(activity.window.decorView).filter { it is TextView && shown(it) }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

  /** Taps the shown view whose text (or content description) is [text]: the control itself or its clickable parent. */
  fun tap(activity: Activity, text: String) {
    var view: View? = null
    // A loaded machine shows the control a while later: waited for, as a person waits for it.
    step(50) {
      view = views(activity.window.decorView).firstOrNull {
        shown(it) && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
      }
      view != null
    }
    press(view ?: fail("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}") as Nothing)
  }

  /** The shown view under [root] whose text or description is [text]. */
  fun find(root: View, text: String): View? = views(root).firstOrNull {
    it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
  }

  /** Taps the shown view with [text] under [root] (a list, a dialog): the control itself or its clickable parent. */
  fun tapIn(root: View, text: String) {
    step(50) { find(root, text) != null }
    press(find(root, text) ?: fail("no \"$text\": ${views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text }}") as Nothing)
  }

  private fun press(view: View) {
    var target: View? = view
    while (target != null && !target.isClickable) target = target.parent as? View
    (target ?: view).performClick()
    step(3)
  }

  /** Whether the list under the map shows a row named [name], scrolled to as a person does when it lies further down. */
  fun inTrackerList(main: MainActivity, name: String): Boolean {
    val list = main.findViewById<RecyclerView>(R.id.map_tag_list) ?: return false
    if (find(list, name) == null) (list.adapter as? DrawerTagAdapter)?.currentList
      ?.indexOfFirst { it is DrawerTagAdapter.DrawerItem.Tracker && it.tag.tagData.name == name }?.takeIf { it >= 0 }
      ?.let { list.scrollToPosition(it) }
    return find(list, name) != null
  }

  /** Saves what the window shows to target/screens/[name].png. */
  fun screenshot(activity: Activity, name: String) {
    val root = activity.window.decorView.rootView
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(android.graphics.Canvas(bitmap))
    val out = File("target/screens/$name.png")
    out.parentFile.mkdirs()
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }
}
