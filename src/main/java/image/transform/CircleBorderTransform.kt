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
class CircleBorderTransform(
  borderWidth: Float,
  shadowBlurRadius: Float,
  borderColor: Int = Color.WHITE,
) : BorderShadowTransform(borderWidth, shadowBlurRadius, borderColor) {
  override fun drawBorder(
    canvas: Canvas,
    paint: Paint,
    frame: Frame
  ) {
    // Adding half the border puts the stroke's inner edge on the frame radius: radius 40 and
    // border 4 draw at 42 and cover 40..44.
    val circleRadius = frame.getRadius() + getBorderWidth() / 2
    canvas.drawCircle(
      frame.getCenterX(),
      frame.getCenterY(),
      circleRadius,
      paint
    )
  }

  override fun drawShadow(
    canvas: Canvas,
    paint: Paint,
    frame: Frame
  ) {
    // Reaches the border's outer edge, so the blur spreads outward into the blur margin.
    val shadowRadius = frame.getRadius() + getBorderWidth()
    canvas.drawCircle(
      frame.getCenterX(),
      frame.getCenterY(),
      shadowRadius,
      paint
    )
  }

  /**
   * The class name separates keys from other subclasses with equal base fields. Renaming the class
   * invalidates cached results.
   */
  override fun getCacheKeyBytes(): ByteArray {
    return CircleBorderTransform::class.java.name.toByteArray(Charsets.UTF_8)
  }
}
