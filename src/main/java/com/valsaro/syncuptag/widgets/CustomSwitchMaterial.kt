/*
 * A material switch that publishes a toggle-on or toggle-off analytics event on each click, based
 * on the state after the click. Only a two-argument constructor is declared, so the view must be
 * created with a context and an attribute set, as layout inflation does.
 */
package com.valsaro.syncuptag.widgets

import android.content.Context
import android.util.AttributeSet
import analytics.ScopeActionBus
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.valsaro.syncuptag.fragment.BaseFragment
import extensions.idStr
import extensions.pageName

class CustomSwitchMaterial(context: Context,attrs: AttributeSet?) :  com.google.android.material.switchmaterial.SwitchMaterial(context, attrs) {

    override fun performClick(): Boolean {
        // super runs first so that isChecked already holds the new state when the event type is
        // chosen.
        super.performClick()
        if (isChecked)
        {
            ScopeActionBus.subject.onNext(
                Scope.App.Toggle.ToggleOn(
                    idStr(),
                    pageName()?.toString() ?: "",
                    BaseFragment.getScreenName()
                )
            )
        }
        else
        {
            ScopeActionBus.subject.onNext(
                Scope.App.Toggle.ToggleOff(
                    idStr(),
                    pageName()?.toString() ?: "",
                    BaseFragment.getScreenName()
                )
            )
        }

        // Returns the checked state rather than the result of super.performClick, so callers
        // receive false after a click that turns the switch off.
        return isChecked
    }

}
