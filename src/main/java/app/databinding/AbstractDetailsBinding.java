/*
 * Holds typed references to a details screen: a toolbar, two scroll views, content and loading
 * groups, header and close images, two buttons and several text views. It also holds a view model
 * and a dialog listener as bound variables. A subclass passes every view through the constructor
 * and implements both setters, while this class only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.DialogActionListener;
import com.valsaro.syncuptag.viewmodel.PrivacyViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

abstract public class AbstractDetailsBinding extends ViewDataBinding {

    /**
     * Both variables are protected and are assigned through the abstract setters, so the subclass
     * decides whether a change marks a dirty bit and triggers a rebind.
     */
    protected PrivacyViewModel viewModel;
    /**
     * This typed listener lets a subclass route view events back to the hosting screen.
     */
    protected DialogActionListener fragment;
    /**
     * These are ConstraintLayout groups, so changing a group's visibility applies to every view it
     * references, for example hiding the content while the loading views show.
     */
    public final Group contentGroup;
    public final Group loadingGroup;
    public final NestedScrollView scrollView;
    /**
     * Two scroll views are kept apart by parameter position alone, since they share a type.
     */
    public final NestedScrollView detailsScroll;
    public final CustomFontTextView titleText;
    public final CustomImage headerImage;
    public final CustomImage closeImage;
    public final CustomButton primaryButton;
    public final CustomFontTextView subtitleText;
    public final CustomButton secondaryButton;
    public final CustomFontTextView valueText;
    public final CustomFontTextView statusText;
    public final Toolbar toolbar;
    public final CustomFontTextView footerText;

    //<editor-fold desc="Setter/Getter">
    public abstract void setViewModel(PrivacyViewModel viewModel);

    public abstract void setFragment(DialogActionListener fragment);
    //</editor-fold>

    //<editor-fold desc="Constructor">
    protected AbstractDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group contentGroup
            , Group loadingGroup
            , NestedScrollView scrollView
            , NestedScrollView detailsScroll
            , CustomFontTextView titleText
            , CustomImage headerImage
            , CustomImage closeImage
            , CustomButton primaryButton
            , CustomFontTextView subtitleText
            , CustomButton secondaryButton
            , CustomFontTextView valueText
            , CustomFontTextView statusText
            , Toolbar toolbar
            , CustomFontTextView footerText
    ) {
        // Every field is final and set once here, so the views cannot be replaced later. Many
        // parameters share a type (five text views, two buttons, two images, two scroll views), so
        // a subclass that swaps two of them would still compile but wire the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.loadingGroup = loadingGroup;
        this.scrollView = scrollView;
        this.detailsScroll = detailsScroll;
        this.titleText = titleText;
        this.headerImage = headerImage;
        this.closeImage = closeImage;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.valueText = valueText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
