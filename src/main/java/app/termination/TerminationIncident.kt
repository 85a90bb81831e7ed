/*
 * Holds one termination incident, identified by its metadata and incidentId, plus mutable data
 * filled in after creation: session id, file name, attempt count and a Uri from which a saved
 * State is read. The attachment methods forward to a private c_2 instance. a(ctx) returns a File
 * from the caching helper, keyed by the type name and the id.
 */
package app.termination

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.instabug.commons.a_2
import com.instabug.commons.c_2
import com.instabug.commons.models.Incident
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import identity.UniqueId
import java.io.File

@SuppressWarnings("LongParameterList")
@Keep
internal class TerminationIncident(
    override val metadata: UniqueId,
    val incidentId: Long,
) : Incident, a_2 {
    override val type: Incident.Type = Incident.Type.Termination
    internal var fileName: String? = null
    internal var state: State? = null
        /**
         * Outside code can change state only through loadState and clearState.
         */
        private set
    internal var stateUri: Uri? = null
    /**
     * Starts at 1, so a new incident already counts as one attempt.
     */
    internal var attempts: Int = 1
    internal var sessionId: String? = null

    private val attachments = c_2()

    override fun c(): List<Attachment> = attachments.c()

    override fun b(items: List<Attachment>) {
        attachments.b(items)
    }

    override fun d(filePath: Uri?, type: Attachment.Type, isReadOnly: Boolean) {
        attachments.d(
            filePath,
            type,
            isReadOnly
        )
    }

    override fun a(ctx: Context): File =
        com.instabug.commons.caching.a_2.c(ctx, type.name, incidentId.toString())

    internal fun clearState() {
        state = null
    }

    /**
     * Reads the State back from stateUri, so stateUri has to be set first.
     */
    internal fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    /**
     * Only metadata and incidentId decide equality, which matches hashCode. State, attempts,
     * fileName, sessionId and attachments are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationIncident) return false

        if (metadata != other.metadata) return false
        if (incidentId != other.incidentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + incidentId.hashCode()
        return result
    }

    override fun toString(): String = "Termination(metadata=$metadata, id=$incidentId)"


}
