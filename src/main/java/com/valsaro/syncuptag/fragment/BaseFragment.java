package com.valsaro.syncuptag.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvimex.sync_up_analytics_sdk.AnalyticsTracker;
import com.valsaro.syncuptag.activity.MainActivity;

import java.util.UUID;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;

/**
 * Base of the app's screens. The fragment is injected (BaseFragment_MembersInjector and its own
 * members injector) when it attaches, through the application's android injector; its view models
 * come from the injected factory. Each screen names itself for bug reports and analytics
 * (getInstabugName) and reaches the main screen through getMainActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Hardware id of the tracker the current screen is about (null when it is about none). A screen
     * sets it before super.onViewCreated; the custom views add it to their click events.
     */
    public static String screenName;

    /** The name of the screen shown last (see onResume). */
    private static String customScreenName;

    /** The name set by setCustomScreenName for this screen, if any. */
    private String ownScreenName;

    /** One id for all analytics events of this run of the app. */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getScreenName() {
        return screenName;
    }

    public static void setScreenName(String name) {
        screenName = name;
    }

    public static String getCustomScreenName() {
        return customScreenName;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    /** Names the screen shown (e.g. after the error it shows) instead of its class name. */
    public void setCustomScreenName(String name) {
        ownScreenName = name;
        customScreenName = name;
    }

    /** The category of the page shown last: its class's simple name. */
    public static String pageCategory() {
        String name = customScreenName;
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1);
    }

    @Inject
    public AnalyticsTracker sdkAnalytics;

    @Inject
    public ViewModelProvider.Factory mViewModelFactory;

    /** The name this screen is reported under. */
    @Nullable
    public abstract String getInstabugName();

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach so the factory is set before any view model is asked for.
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        customScreenName = ownScreenName != null ? ownScreenName : getInstabugName();
    }

    /**
     * Reports that this screen is shown, with the tracker it is about. Screens inside another
     * screen report nothing.
     */
    protected void trackScreenView() {
        String name = getInstabugName();
        if (sdkAnalytics != null && name != null) {
            sdkAnalytics.trackNamedEvent(name, screenName, null);
        }
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return mViewModelFactory;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mViewModelFactory;
    }

    /** The hosting main screen, or null when the fragment is shown by another activity. */
    @Nullable
    public MainActivity getMainActivity() {
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }
}
