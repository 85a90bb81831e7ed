/*
 * Holds a terms screen that combines a web view, a scrolling message, a checkbox, primary and
 * secondary buttons, a progress bar, an animation view and a toolbar. It also holds a
 * TrackerSetupViewModel as its one bound variable. A subclass supplies the views and implements
 * setViewModel, and this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class FragmentTermsBinding extends ViewDataBinding {

    /**
     * Assigned through the subclass's setViewModel, which controls when a new model triggers a
     * rebind.
     */
    protected TrackerSetupViewModel viewModel;
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final CustomFontTextView messageText;
    /**
     * The WebView is exposed as a field, so callers load content and set clients on it directly.
     */
    public final WebView webView;
    public final CustomButton primaryButton;
    public final CustomButton secondaryButton;
    /**
     * The checkbox and both buttons are plain fields. Any link between the checkbox state and the
     * buttons has to be wired by the caller or the subclass.
     */
    public final CheckBox checkBox;
    /**
     * The progress bar and the animation view are both available, so a caller can show progress
     * either way.
     */
    public final ProgressBar progressBar;
    public final CustomFontTextView titleText;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    //<editor-fold desc="Setter/Getter">
    public abstract void setViewModel(TrackerSetupViewModel viewModel);
    //</editor-fold>

    //<editor-fold desc="Constructor">
    protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ConstraintLayout rootLayout
            , LottieAnimationView animationView
            , CustomFontTextView messageText
            , WebView webView
            , CustomButton primaryButton
            , CustomButton secondaryButton
            , CheckBox checkBox
            , ProgressBar progressBar
            , CustomFontTextView titleText
            , NestedScrollView scrollView
            , Toolbar toolbar
    ) {
        // Every view is final and set once. The two buttons and the two text views share types, so
        // the order of these arguments decides which field gets which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.messageText = messageText;
        this.webView = webView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
