package injection

import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector

/**
 * Injects the UI SDK's fragments through the application's Dagger injector, the way the app's own
 * fragments are injected.
 */
object Injector {

    fun inject(fragment: Fragment) {
        (fragment.requireContext().applicationContext as HasAndroidInjector).androidInjector().inject(fragment)
    }
}
