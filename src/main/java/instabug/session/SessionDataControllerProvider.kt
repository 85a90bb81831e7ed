/*
 * Declares a single property that supplies a SessionDataController instance.
 */
package instabug.session

internal interface SessionDataControllerProvider {
    val sessionDataController: SessionDataController
}
