package start

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app's own Application class and the launcher activity that the manifest
 * declares, under Robolectric, prints the texts the screen shows, saves a screenshot, and stops. Outside hosts are
 * refused ([NoNetwork]), so the SDKs the application starts do not reach their servers; the manifest's content
 * providers are created as on a device ([ManifestProviders]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

  companion object {
    @BeforeClass @JvmStatic
    fun offline() {
      NoNetwork.install()
      // The platform's Android key store, which Robolectric lacks and the sign-in SDK keeps its keys in.
      com.valsaro.profilesdk.TestAndroidKeyStore.install()
    }
  }

  @Test
  fun start() {
    val context = RuntimeEnvironment.getApplication()
    println("Application: " + context.javaClass.name)
    ManifestProviders.install(context)
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
    val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<android.app.Activity>).setup()
    // The sign-in runs on background threads: give them real time between the main looper's steps.
    repeat(10) { Thread.sleep(200); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
    var activity = controller.get()
    println("Screen: " + activity.javaClass.name)
    // The launcher may hand over to the next screen (it starts another activity, from itself or from the
    // application context, as the sign-in SDK opens its form): follow it.
    (shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity)?.let { next ->
      activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
      repeat(4) { Thread.sleep(200); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
      println("Screen: " + activity.javaClass.name)
    }
    val root = activity.window.decorView.rootView
    printTexts(root)
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(android.graphics.Canvas(bitmap))
    val out = File("target/start-screen.png")
    out.parentFile.mkdirs()
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: " + out.absolutePath)
  }

  private fun printTexts(view: View) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.text.isNotBlank()) println("  text: " + view.text)
    if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
  }
}
