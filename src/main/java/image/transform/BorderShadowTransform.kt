package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import kotlin.math.min
import com.bumptech.glide.util.Util

/**
 * Shadow, border is drawn around real image, not the image view bounds.
 *
 * @property borderWidth width of the border.
 * @property shadowBlurRadius The radius of the blur to apply to the shadow. Set to 0 to hide it.
 * @property borderColor color of the border.
 */
abstract class BorderShadowTransform(
  private val borderWidth: Float,
  private val shadowBlurRadius: Float,
  private val borderColor: Int,
) : BitmapTransformation() {
  /**
   * Margin kept on every side for border plus shadow blur; border 4 and blur 6 give 10 px each
   * side.
   */
  private val outerRadius = borderWidth + shadowBlurRadius
  /**
   * Fill colour 0 is fully transparent, so only the shadow layer shows. The shadow is black at
   * alpha 51 of 255. A blur radius of 0 removes the shadow layer.
   */
  private val shadowPaint = Paint().apply {
    style = Paint.Style.FILL
    color = 0
    setShadowLayer(shadowBlurRadius, 0f, 0f, Color.argb(51, 0, 0, 0))
  }
  /**
   * The bitmap filter smooths the scaled image; SRC_OVER keeps the already drawn shadow
   * underneath.
   */
  private val imagePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
    style = Paint.Style.FILL
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
  }

  /**
   * A stroke is centred on its path, so half the width falls on each side of the outline.
   */
  private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    color = borderColor
    strokeWidth = borderWidth
  }

  /**
   * The size of the outer border. Float bounds are the center point of the border.
   * Bigger bounds then view bounds size need to add to all sizes to make border fit in view.
   */
  private val outerSize: Float = outerRadius * 2

  /**
   * Scales x and y separately, so the aspect ratio is kept only when the source matches the inner
   * frame. Output 120, border 4 and blur 6 give inner 100, a scaled size of 102 and an offset of
   * 9, so the image spans 9..111.
   */
  private fun drawImage(canvas: Canvas, toTransform: Bitmap, imagePaint: Paint, frame: Frame) {
    val borderHalfWidth = borderWidth / 2f
    val scaleX = (frame.getInnerWidth() + borderHalfWidth) / toTransform.width
    val scaleY = (frame.getInnerHeight() + borderHalfWidth) / toTransform.height
    val matrix = Matrix().apply {
      postScale(scaleX, scaleY)
      val translate = outerRadius - borderHalfWidth / 2f
      postTranslate(translate, translate)
    }

    canvas.drawBitmap(toTransform, matrix, imagePaint)
  }

  /**
   * Draw a border within the given canvas.
   */
  abstract fun drawBorder(canvas: Canvas, paint: Paint, frame: Frame)

  /**
   * Draw a shadow within the given canvas.
   */
  abstract fun drawShadow(canvas: Canvas, paint: Paint, frame: Frame)

  /**
   * Fed into the disk cache key, equals and hashCode. It must be stable across runs and differ
   * between subclasses.
   */
  abstract fun getCacheKeyBytes(): ByteArray

  /**
   * Subclass bytes come first, then 12 bytes for two floats and one int. A new field that changes
   * the drawing must be added here, or old cached results are reused.
   */
  final override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(getCacheKeyBytes())
    val dataBytes = ByteBuffer.allocate(Int.SIZE_BYTES * 3)
      .putFloat(borderWidth)
      .putFloat(shadowBlurRadius)
      .putInt(borderColor)
      .array()
    messageDigest.update(dataBytes)
  }

  final override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    val frame = Frame(outWidth, outHeight)

    // BitmapPool.get returns a cleared, transparent bitmap, so margins stay transparent.
    val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // The order matters: the image covers the shadow's fill and the border is drawn over the image
    // edge.
    drawShadow(canvas, shadowPaint, frame)
    drawImage(canvas, toTransform, imagePaint, frame)
    drawBorder(canvas, borderPaint, frame)
    return result
  }

  /**
   * Must compare the same values as updateDiskCacheKey and hashCode, because Glide matches cached
   * results by them.
   */
  final override fun equals(other: Any?): Boolean {
    return other is BorderShadowTransform &&
      borderWidth == other.borderWidth &&
      shadowBlurRadius == other.shadowBlurRadius &&
      borderColor == other.borderColor &&
      Arrays.equals(getCacheKeyBytes(), other.getCacheKeyBytes())
  }

  final override fun hashCode(): Int {
    return Util.hashCode(
      getCacheKeyBytes().contentHashCode(),
      Util.hashCode(borderWidth, Util.hashCode(shadowBlurRadius, Util.hashCode(borderColor)))
    )
  }

  protected fun getOuterRadius() = outerRadius
  protected fun getBorderWidth() = borderWidth

  /**
   * A class to group utilities to draw outer shadow and border.
   */
  inner class Frame(
    width: Int,
    height: Int
  ) {

    /**
     * Output size minus both margins. It goes negative when the output is smaller than outerSize,
     * e.g. 15 against 20 gives -5.
     */
    private val innerWidth: Float = width - outerSize
    private val innerHeight: Float = height - outerSize

    private val centerX: Float = width / 2f
    private val centerY: Float = height / 2f

    private val halfInnerWidth = innerWidth / 2f
    private val halfInnerHeight = innerHeight / 2f

    /**
     * Half the smaller inner side, so a circle fits a non-square frame; inner 100x80 gives 40.
     */
    private val radius = min(halfInnerWidth, halfInnerHeight)

    fun getCenterX(): Float {
      return centerX
    }

    fun getCenterY(): Float {
      return centerY
    }

    fun getInnerHeight(): Float {
      return innerHeight
    }

    fun getInnerWidth(): Float {
      return innerWidth
    }

    fun getRadius(): Float {
      return radius
    }
  }
}
