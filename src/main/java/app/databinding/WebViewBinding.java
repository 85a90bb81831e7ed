/*
 * Declares the two views of the fragment_web_view layout, a loading animation and a WebView, and
 * the FlagViewModel they are bound to. Every inflate and bind entry point uses that one layout
 * resource. The views are fixed at construction. A subclass stores the view model through
 * setViewModel, and getViewModel returns that field, which is null until then.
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
 * Binding of fragment_web_view: the views its Impl (LottieWebViewBinding) hands over and the variables it binds.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    @NonNull
    public final android.webkit.WebView webView;

    @Bindable
    protected com.valsaro.syncuptag.viewmodel.FlagViewModel viewModel;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView loadingAnimation
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.FlagViewModel viewModel);

    @Nullable
    public com.valsaro.syncuptag.viewmodel.FlagViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives a detached view; DataBindingUtil's default component is itself null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Matches the three-argument form with no parent, so the returned root has no layout
        // params from a container.
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }

    public static WebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_web_view, because bind picks the
        // binding class by that layout resource.
        return (WebViewBinding) bind(component, view, R.layout.fragment_web_view);
    }
}
