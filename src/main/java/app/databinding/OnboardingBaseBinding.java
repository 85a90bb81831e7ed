/*
 * Base type for an onboarding binding that exposes an icon, the root ConstraintLayout and four
 * text views, with a SharingStatusViewModel and a SetupModeCallbacks variable. The root layout is
 * a public field, so callers can reach the container as well as its children.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.SetupModeCallbacks;
import com.valsaro.syncuptag.viewmodel.SharingStatusViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    /**
     * Held for a subclass to read. Both variables start null and are set only through the abstract
     * setters.
     */
    protected SharingStatusViewModel viewModel;

    protected SetupModeCallbacks fragment;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final CustomFontTextView subtitleText;
    @NonNull
    public final CustomFontTextView primaryText;
    @NonNull
    public final CustomFontTextView secondaryText;

    /**
     * The int is the local field count for ViewDataBinding. The views are stored as given.
     */
    protected OnboardingBaseBinding(Object o, View view, int i,
                                    ImageView iconView,
                                    ConstraintLayout rootLayout,
                                    CustomFontTextView titleText,
                                    CustomFontTextView subtitleText,
                                    CustomFontTextView primaryText,
                                    CustomFontTextView secondaryText) {
        super(o, view, i);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setFragment(@Nullable SetupModeCallbacks fragment);

    public abstract void setViewModel(@Nullable SharingStatusViewModel viewModel);

}
