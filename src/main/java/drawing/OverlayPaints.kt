package drawing

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue

/** Paints of the photo crop overlay: the frame, the crop window's border and the guidelines. */
object OverlayPaints {

    fun framePaint(): Paint = strokePaint(Color.argb(170, 255, 255, 255), 3f)

    /** White border of the crop window, 2dp wide. */
    fun borderPaint(context: Context): Paint = strokePaint(
        Color.WHITE,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    )

    fun guidelinePaint(): Paint = strokePaint(Color.argb(170, 255, 255, 255), 1f)

    private fun strokePaint(color: Int, width: Float): Paint = Paint().apply {
        this.color = color
        strokeWidth = width
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
}
