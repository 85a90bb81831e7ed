/*
 * Builds TerminationIncident objects. createTerminationIncident runs its setup block through
 * buildIncident. That block writes the given State to a file in the incident's directory, records
 * the returned Uri, and copies an optional screenshot in as a visual-user-steps attachment. It
 * then sets the session id. Both disk steps need a non-null Context, so without one the incident
 * keeps only its ids and session.
 */
package app.termination

import android.content.Context
import android.net.Uri
import callback.IntegerCallback
import com.instabug.commons.caching.a_2
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import disk.StateFileWriteOperation
import identity.UniqueId
import java.io.File
import storage.AuthRepository

@InternalUse
internal object TerminationIncidentFactory {

    /**
     * Each call without an explicit uniqueIdentifier gets a fresh UniqueId. Two incidents built
     * with the same incidentId are therefore not equal.
     */
    internal fun createTerminationIncident(
        ctx: Context?,
        incidentId: Long,
        sessionId: String,
        state: State?,
        attachedScreenshot: File?,
        uniqueIdentifier: UniqueId = UniqueId.create()
    ): TerminationIncident = buildIncident(incidentId,uniqueIdentifier) {
        with(it) {
            // stateUri is assigned even when ctx or state is null, and in that case it becomes
            // null. a(context) is the incident's own directory.
            stateUri = ctx?.let { context -> state?.let { state -> saveTerminationState(state, context, a(context)) } }
            ctx?.let { context -> attachedScreenshot?.let { screenshot ->
                attachVisualUserSteps(
                    context,
                    screenshot
                )
            } }
            // it.sessionId is written out in full because this lambda has a parameter named
            // sessionId.
            it.sessionId = sessionId
        }
    }

    /**
     * The creator runs before the incident is returned, so callers get the object already filled
     * in.
     */
    inline fun buildIncident(incidentId: Long, metadata: UniqueId, creator: IntegerCallback<TerminationIncident, Unit>): TerminationIncident {
        val incident = TerminationIncident(metadata, incidentId)
        creator.invoke(incident)
        return incident
    }

    private fun TerminationIncident.attachVisualUserSteps(
        context: Context,
        screenshot: File
    ) {
        // The helper copies the screenshot for this incident id into the incident's directory and
        // returns a path and a read-only flag.
        a_2.e(
            context,
            incidentId.toString(),
            a(context),
            screenshot
        )
            .let { (path, readOnly) ->
                path?.let { filePath ->
                    d(Uri.parse(filePath), Attachment.Type.VISUAL_USER_STEPS, readOnly)
                }
            }
    }

    /**
     * The state goes into a file named app_termination_state inside dir. The write runs at once
     * through the context's AuthRepository, and the Uri it returns is the result.
     */
    private fun saveTerminationState(
        state: State,
        context: Context,
        dir: File
    ): Uri = a_2.d(dir, "app_termination_state").let { stateFile ->
        AuthRepository.forContext(context).prepare(
            StateFileWriteOperation(
                stateFile,
                state.toJson()
            )
        )
            .execute()
    }

}
