package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline for a rounded (pill-shaped) button: the view's bounds with corners of half its height,
 * so the elevation shadow follows the button's shape.
 */
class CustomOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
    }
}
