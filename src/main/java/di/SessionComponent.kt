/*
 * Singleton-scoped component that exposes a LoginProvider through getComponent.
 */
package di

import login.LoginProvider
import javax.inject.Singleton

@Singleton
interface SessionComponent {

    fun getComponent(): LoginProvider
}
