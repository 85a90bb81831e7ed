/*
 * References a settings row with a switch, two dividers, a title and a subtitle, and holds the
 * binding of an included detail section. A settings menu handler and a push notification view
 * model are its bindable inputs, supplied through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial toggle;
    /**
     * This is another binding object, not a view, so its views are reached through its own fields.
     */
    public final app.databinding.DetailSectionBinding includedRow;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;

    protected SwitchSettingsBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomSwitchMaterial toggle
        , app.databinding.DetailSectionBinding includedRow
        , android.view.View divider1
        , android.view.View divider2
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
        this.includedRow = includedRow;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setSwitchFragment(com.valsaro.syncuptag.fragment.SettingsMenuHandler switchFragment);
    public abstract void setSwitchViewModel(com.valsaro.syncuptag.viewmodel.PushNotificationViewModel switchViewModel);
    protected com.valsaro.syncuptag.fragment.SettingsMenuHandler switchFragment;
    protected com.valsaro.syncuptag.viewmodel.PushNotificationViewModel switchViewModel;
}
