/*
 * A text view that takes its typeface and text size from the CustomFont styleable attributes and
 * reports clicks to analytics. A single style number picks both the font and a preset size. An
 * explicit size dimension overrides the preset. Views built without attributes keep the default
 * font and size.
 */
package com.valsaro.syncuptag.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import analytics.ScopeActionBus
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.BaseFragment
import extensions.idStr
import extensions.pageName

class CustomFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyle) {

    /**
     * Reads the attributes again and recycles the typed array in finally, so it is released even
     * if a dimension lookup throws.
     */
    private fun applyTextSize(context: Context, set: AttributeSet) {
        val array = context.obtainStyledAttributes(set, R.styleable.CustomFont)
        try {
            // Index 0 is the first attribute of the CustomFont styleable. A value of 0f means it
            // was not set, so the style preset is used instead.
            val textSize = array.getDimension(0, 0f)
            if (textSize != 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            } else {
                // Index 1 is the style number; it defaults to 0 when absent, and 0 falls to the
                // else branch.
                val styleNum = array.getInt(1, 0)
                // Worked case: style 4 or 5 gives the _14ssp dimension in pixels. Styles 9 to 12
                // and any unknown number keep the view's current textSize, so only the
                // style-driven fonts change for them.
                val sizeTxt = when (styleNum) {
                    1 -> resources.getDimension(R.dimen._20ssp)
                    2, 3 -> resources.getDimension(R.dimen._18ssp)
                    4, 5 -> resources.getDimension(R.dimen._14ssp)
                    6 -> resources.getDimension(R.dimen._13ssp)
                    7 -> resources.getDimension(R.dimen._12ssp)
                    8 -> resources.getDimension(R.dimen._11ssp)
                    9 -> this.textSize
                    10 -> this.textSize
                    11 -> this.textSize
                    12 -> this.textSize
                    else -> this.textSize
                }
                // The resource dimension is already in pixels, so the size is applied as PX to
                // avoid scaling it twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTxt)
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Must use the same style number as applyTextSize so the font and size presets stay paired.
     */
    private fun applyTypeface(context: Context, set: AttributeSet) {

        val array = context.obtainStyledAttributes(set, R.styleable.CustomFont)
        try {
            val styleNum = array.getInt(1, 0)
            // Styles 1, 2, 5 and 10 use medium, 11 and 12 use the two courier faces, and 3, 4, 6
            // to 9 and every other value use regular. So a view with attributes but no style
            // number still has its typeface replaced by regular.
            when (styleNum) {
                1 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_medium)
                2 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_medium)
                3 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                4 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                5 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_medium)
                6 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                7 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                8 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                9 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                10 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_medium)
                11 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_courier)
                12 -> typeface = ResourcesCompat.getFont(context, R.font.font_family_courier_bold)
                else -> {
                    typeface = ResourcesCompat.getFont(context, R.font.font_family_roboto_reg)
                }

            }
        } finally {
            array.recycle()
        }
    }

    init {
        // With no attribute set, which is the case when the view is built in code, both steps are
        // skipped and the inherited typeface and size stay in place.
        if (attrs != null) {
            applyTypeface(context, attrs)
            applyTextSize(context, attrs)
        }
    }

    /**
     * Publishes the same item-click event as the other custom widgets before normal click
     * handling, with the item type fixed as "button".
     */
    override fun performClick(): Boolean {
        ScopeActionBus.subject.onNext(
            Scope.App.Item.ItemClick(
                idStr(),
                "button",
                pageName()?.toString() ?: "",
                null,
                BaseFragment.getScreenName()
            )
        )
        return super.performClick()
    }

}
