package start

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.instabug.library.Instabug
import com.instabug.library.IssueType
import com.instabug.library.ReproConfigurations
import com.instabug.library.ReproMode
import org.robolectric.Robolectric

/**
 * Creates the content providers that the app's manifest declares, as a device does when the app's process starts;
 * Robolectric (4.18) creates none. FirebaseInitProvider, for one, initializes Firebase from the app's google-services
 * values, which the launcher activity's dynamic-link check needs. Call it once the application exists, before the
 * first activity. It also turns off the bug-report SDK's repro-step screenshots, which draw the window on a background
 * thread while the main thread draws it: Robolectric's native graphics crashed on that once.
 */
object ManifestProviders {

  @Suppress("UNCHECKED_CAST")
  fun install(app: Application) {
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
    for (info in providers.sortedByDescending { it.initOrder }) {
      Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
    Instabug.setReproConfigurations(ReproConfigurations.Builder().setIssueMode(IssueType.All, ReproMode.Disable).build())
  }
}
