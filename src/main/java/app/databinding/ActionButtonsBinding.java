/*
 * Abstract base binding for the error layout. It holds nine views handed in by a subclass
 * constructor and two @Bindable variables, a view model and an item. The static inflate and bind
 * methods go through ViewDataBinding, which picks the concrete subclass mapped to
 * R.layout.fragment_error. The overloads without a component pass DataBindingUtil's default one,
 * and subclasses implement the two setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

/**
 * Binding of fragment_error: the views its Impl (ErrorScreenBinding) hands over and the variables it binds.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton middleButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton bottomButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomButton topButton;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView errorCodeText;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.LinearLayout llButtonsView;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView descriptionText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;

    @NonNull
    public final com.valsaro.syncuptag.widgets.CustomFontTextView suggestionNoteText;

    /**
     * Protected so the concrete subclass can store it in setViewModel; getViewModel returns null
     * until a value is set.
     */
    @Bindable
    protected com.valsaro.syncuptag.viewmodel.InviteSetupViewModel mViewModel;

    /**
     * Same pattern as mViewModel: written by the subclass's setItem and read back through getItem.
     */
    @Bindable
    protected app.geo.DialogCallbacks mItem;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.valsaro.syncuptag.widgets.CustomButton middleButton
            , com.valsaro.syncuptag.widgets.CustomButton bottomButton
            , com.valsaro.syncuptag.widgets.CustomButton topButton
            , com.valsaro.syncuptag.widgets.CustomFontTextView errorCodeText
            , android.widget.ImageView iconImage
            , android.widget.LinearLayout llButtonsView
            , com.valsaro.syncuptag.widgets.CustomFontTextView descriptionText
            , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
            , com.valsaro.syncuptag.widgets.CustomFontTextView suggestionNoteText
    ) {
        // The views arrive already located and cast by the subclass, so this base class only
        // records them.
        super(_bindingComponent, _root, _localFieldCount);
        this.middleButton = middleButton;
        this.bottomButton = bottomButton;
        this.topButton = topButton;
        this.errorCodeText = errorCodeText;
        this.iconImage = iconImage;
        this.llButtonsView = llButtonsView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.suggestionNoteText = suggestionNoteText;
    }

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.InviteSetupViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.InviteSetupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses decide how a new item is stored and when the views are rebound.
     */
    public abstract void setItem(@Nullable app.geo.DialogCallbacks item);

    @Nullable
    public app.geo.DialogCallbacks getItem() {
        return mItem;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used at inflation for layout parameters; with attachToRoot true the new
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.fragment_error, root, attachToRoot, component);
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes are not turned into layout
        // parameters, and the caller must attach the view itself.
        return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, R.layout.fragment_error, null, false, component);
    }

    public static ActionButtonsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_error layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding class the mapper associates with fragment_error
        // extends ActionButtonsBinding; otherwise it throws ClassCastException.
        return (ActionButtonsBinding) bind(component, view, R.layout.fragment_error);
    }
}
