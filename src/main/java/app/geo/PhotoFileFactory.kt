/*
 * Creates an empty .jpg file in the app's internal files directory. Its name starts with a
 * second-resolution timestamp, and createTempFile adds random characters so that calls in the same
 * second do not collide. Failure raises IOException.
 */
package app.geo

import android.content.Context
import android.icu.text.SimpleDateFormat
import java.io.File
import java.io.IOException
import java.util.Date

class PhotoFileFactory {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.filesDir
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

}
