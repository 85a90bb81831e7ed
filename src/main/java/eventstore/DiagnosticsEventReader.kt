/*
 * Reads event counts from a diagnostics database cursor, taking the key and the count from the
 * columns named by q_2.b().first and q_2.a().first.
 */
package eventstore

import android.database.Cursor
import com.instabug.library.diagnostics.diagnostics_db.q_2
import eventmodel.EventCount

class DiagnosticsEventReader {

    /**
     * Reads only the current row, and getColumnIndexOrThrow throws if either column is missing.
     */
    private fun readRow(cursor: Cursor?): EventCount? {
        if (cursor != null) {
            val key = cursor.getString(cursor.getColumnIndexOrThrow(q_2.b().first))
            val count = cursor.getInt(cursor.getColumnIndexOrThrow(q_2.a().first))
            return EventCount(key, count)
        }
        return null
    }

    fun readAll(cursor: Cursor?): List<EventCount>? {
        if (cursor != null) {
            // use closes the cursor once reading ends, even on an exception, and an empty result
            // is returned as null rather than an empty list.
            cursor.use { cursor ->
                val list = mutableListOf<EventCount>()
                while (cursor.moveToNext()) {
                    val event = readRow(cursor)
                    if (event != null) {
                        list.add(event)
                    }
                }
                return list.ifEmpty { null }
            }
        }
        return null
    }
}
