/*
 * Wraps a file path in a multipart part named "file" and uses the file's own name as the filename.
 * The content type comes from the extension passed in, not from the path. A null extension or one
 * that is not listed is sent as image/jpeg.
 */
package app.util

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object FilePartFactory {
    fun createFilePart(path: String, fileExt: String? = null): MultipartBody.Part {
        val file = File(path)
        val requestFile = getMimeType(fileExt).toMediaType().let {
            file.asRequestBody(it)
        }

        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

    /**
     * Matching is exact and case-sensitive, so "PDF" falls through to image/jpeg.
     */
    fun getMimeType(fileExt: String?) = when(fileExt) {
        "pdf" -> "application/pdf"
        "jpg" -> "image/jpg"
        "png" -> "image/png"
        "doc", "docx" -> "application/msword"
        "xlsx" -> "application/vnd.ms-excel"
        "ppt", "pps", "pptx" -> "application/vnd.ms-powerpoint"
        else -> "image/jpeg"
    }
}
