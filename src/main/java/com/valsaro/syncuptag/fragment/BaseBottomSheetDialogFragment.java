/*
 * Injects the sheet from the application's android injector on attach and serves the injected
 * factory both through a getter and as the default factory, so ViewModelProvider(this) without an
 * explicit factory uses it.
 */
package com.valsaro.syncuptag.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valsaro.syncuptag.activity.MainActivity;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;

/**
 * Base of the app's bottom sheets: injected when attached (only the view model factory, see
 * BaseBottomSheetDialogFragment_MembersInjector), named for bug reports like BaseFragment.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Inject
    public ViewModelProvider.Factory mViewModelFactory;

    @Nullable
    public abstract String getInstabugName();

    /**
     * The application context must implement HasAndroidInjector or the cast fails; injecting
     * before super.onAttach sets the factory early.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return mViewModelFactory;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mViewModelFactory;
    }

    @Nullable
    public MainActivity getMainActivity() {
        // Null when detached or hosted by another activity, since getActivity then is not a
        // MainActivity.
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }
}
