package image.transform

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Shadow, border is drawn around real image, not the image view bounds.
 *
 * @property borderWidth width of the border.
 * @property shadowBlurRadius The radius of the blur to apply to the shadow. Set to 0 to hide it.
 * @property borderColor color of the border.
 */
class RoundedRectBorderTransform(
  borderWidth: Float,
  shadowBlurRadius: Float,
  private val cornerRadius: Float = 10f,
  borderColor: Int = Color.WHITE,
) : BorderShadowTransform(borderWidth, shadowBlurRadius, borderColor) {
  private fun drawRoundRect(
    canvas: Canvas,
    paint: Paint,
    frame: BorderShadowTransform.Frame
  ) {
    val outerRadius = getOuterRadius()
    canvas.drawRoundRect(
      outerRadius,
      outerRadius,
      outerRadius + frame.getInnerWidth(),
      outerRadius + frame.getInnerHeight(),
      cornerRadius,
      cornerRadius,
      paint
    )
  }

  /**
   * Border and shadow share one rectangle and corner radius; only the paint differs.
   */
  override fun drawBorder(canvas: Canvas, paint: Paint, frame: Frame) {
    drawRoundRect(canvas, paint, frame)
  }

  override fun drawShadow(canvas: Canvas, paint: Paint, frame: Frame) {
    drawRoundRect(canvas, paint, frame)
  }

  /**
   * The class name keeps keys distinct from CircleBorderTransform, which hashes the same base
   * fields.
   */
  override fun getCacheKeyBytes(): ByteArray {
    return (RoundedRectBorderTransform::class.java.name + cornerRadius).toByteArray(Charsets.UTF_8)
  }
}
