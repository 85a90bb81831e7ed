/*
 * Glide transformation that blends half-transparent white over the input bitmap's existing pixels,
 * leaving transparent areas untouched because of SRC_ATOP. transform fills a pooled scratch bitmap
 * white, draws it onto the input, returns the scratch to the pool and returns the input itself;
 * all instances are equal and share one cache key.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class WhiteBackdropTransform : BitmapTransformation() {
  private val backgroundPaint = Paint().apply {
    color = 0x7FFFFFFF
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
  }

  override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    val background = pool.getDirty(outWidth, outHeight, Bitmap.Config.ARGB_8888).apply {
      eraseColor(Color.WHITE)
    }
    Canvas(toTransform).drawBitmap(background, 0f, 0f, backgroundPaint)
    pool.put(background)
    return toTransform
  }

  override fun equals(other: Any?): Boolean {
    return other is WhiteBackdropTransform
  }

  override fun hashCode(): Int {
    return ID.hashCode()
  }

  companion object {
    /**
     * Inside the companion, this is the companion object, so ID holds the companion's class name.
     */
    private val ID = this::class.java.name
    private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
  }
}
