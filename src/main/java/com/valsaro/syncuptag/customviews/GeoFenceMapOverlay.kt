/*
 * Draws a geofence circle centered in the view, outlined and filled, with a pixel radius read from
 * XML attributes. Unless the marker is hidden, it also draws a center dot and a line to the
 * circle's right edge, and shows a text label. The label TextView is created in onLayout, once the
 * view has a size. After that it is found by its id so it can be shown, hidden or given new text.
 */
package com.valsaro.syncuptag.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valsaro.syncuptag.R
import timber.log.Timber
import kotlin.math.roundToInt

class GeoFenceMapOverlay(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var radius = 0f
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.semantic_blue)
        strokeWidth = 5f
    }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.geofence_circle)
    }
    private val centerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.semantic_blue)
    }

    /**
     * During init no child exists yet, so only the field is stored; once the label is added, it is
     * switched between GONE and VISIBLE.
     */
    var hideRadiusMarker = false
        set(value) {
            findViewById<View>(R.id.layout1)?.apply {
                visibility = if (value) View.GONE else View.VISIBLE
            }
            field = value
        }

    init {
        // Missing attributes leave the radius at 0 and the marker shown. recycle runs in finally,
        // so the TypedArray is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.GeoFenceMapOverlay, 0, 0).apply {
            try {
                radius = getDimension(1, 0f)
                hideRadiusMarker = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        // To let it draw on Canvas
        setWillNotDraw(false)
    }

    private fun createLabel(): TextView {
        return TextView(context).apply {
            id = R.id.layout1
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams = params
            setTextColor(ContextCompat.getColor(context, R.color.black))
            background = ContextCompat.getDrawable(context, R.drawable.ic_rectangle_svg)
            gravity = Gravity.CENTER
            val padding = resources.getDimensionPixelOffset(R.dimen._6sdp)
            setPadding(padding, 0, padding, padding)
            // Placed from the size at creation. For example, with width 400, height 600 and radius
            // 100, x = 200 + 50 - 60 = 190. The height is WRAP_CONTENT (-2), so y = 300 - 128 =
            // 172.
            x = centerX + radius / 2 - 60
            y = centerY - (layoutParams.height + 130)
            visibility = if (hideRadiusMarker) View.GONE else View.VISIBLE
        }
    }

    override fun isClickable(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return false
    }

    private val centerX: Float
        get() = (width / 2.toFloat())
    private val centerY: Float
        get() = height / 2.toFloat()

    /**
     * Rounded with roundToInt, so a width of 401 gives a center x of 201.
     */
    val center: Point
        get() = Point(centerX.roundToInt(), centerY.roundToInt())
    val radiusEnd: Point
        get() = Point(centerX.roundToInt(), (centerY + radius).roundToInt())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
        canvas.drawCircle(centerX, centerY, radius, fillPaint)

        if (!hideRadiusMarker) {
            canvas.drawCircle(
                centerX,
                centerY,
                resources.getDimension(R.dimen._6sdp),
                centerPaint
            )

            canvas.drawLine(centerX, centerY, centerX + radius, centerY, strokePaint)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Adds the label only while there are no children, so it is created once, with the
        // position from that layout.
        if (childCount == 0 && !hideRadiusMarker) {
            addView(createLabel())
        }
    }

    fun setRadiusLabel(meters: Double) {
        // Meters to feet
        val dist = meters / 0.3048
        // Converts to feet and truncates, so 100 m is 328.08 ft and is shown as 328. Before the
        // label exists the lookup returns null and nothing changes. Exceptions are logged, not
        // thrown.
        try {
            findViewById<TextView>(R.id.layout1)?.apply {
                text = resources.getString(R.string.radius_label, dist.toInt())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
