/*
 * An image view that publishes an item-click analytics event before delegating to normal click
 * handling.
 */
package com.valsaro.syncuptag.widgets

import android.content.Context
import android.util.AttributeSet
import analytics.ScopeActionBus
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.valsaro.syncuptag.fragment.BaseFragment
import extensions.idStr
import extensions.pageName

class CustomImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The item type is sent as "button" even for this image, and a null page name is sent as an
     * empty string. The event goes out before super.performClick runs the click listeners.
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
