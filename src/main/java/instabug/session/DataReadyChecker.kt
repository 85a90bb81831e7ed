/*
 * Declares a check that maps each given session id to whether its data is ready.
 */
package instabug.session

internal interface DataReadyChecker {
    fun isDataReady(sessionIds: List<String>): Map<String, Boolean>
}
