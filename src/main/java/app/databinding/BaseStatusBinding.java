/*
 * Abstract binding base for a status layout that holds nineteen public final references, including
 * a Lottie animation view and a nested DetailSectionBinding. It also holds three variables: a
 * MotionAlertViewModel and two listeners of different types. Concrete subclasses receive the
 * mapped references through the constructor and implement the three abstract setters for those
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.ProfileActionListener;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class BaseStatusBinding extends ViewDataBinding {

    // views
    public final ImageView iconImage;
    public final ConstraintLayout statusLayout;
    public final CustomFontTextView titleText;
    public final CustomFontTextView subtitleText;
    public final LottieAnimationView lottieView;
    public final ConstraintLayout contentLayout;
    public final CustomFontTextView detailText;
    public final CustomFontTextView primaryText;
    public final CustomFontTextView secondaryText;
    public final CustomImage actionImage;
    public final CustomButton actionButton;
    /**
     * Typed as DetailSectionBinding rather than as a view, unlike the other fields here.
     */
    public final DetailSectionBinding detailSection;
    public final CustomFontTextView extraText;
    public final View divider;
    public final CustomFontTextView footerText;
    public final CustomFontTextView footerSubtext;
    public final CustomFontTextView footerLink;
    public final CustomFontTextView footerNote;
    public final CustomFontTextView footerLabel;
    // variables
    protected MotionAlertViewModel mViewModel;
    protected ProfileActionListener mFragment;
    /**
     * Kept apart from mFragment, so the layout can hold a ProfileActionListener and a
     * SettingsConfirmationListener at the same time.
     */
    protected SettingsConfirmationListener mDetailFragment;

    /**
     * Takes nineteen references after localFieldCount, eleven of them of type CustomFontTextView.
     * A subclass that swaps two same-typed arguments still compiles but binds the wrong views, so
     * callers must follow this exact order.
     */
    protected BaseStatusBinding(Object bindingComponent, View root, 
            int localFieldCount, ImageView iconImage, ConstraintLayout statusLayout, CustomFontTextView titleText
            , CustomFontTextView subtitleText, LottieAnimationView lottieView
            , ConstraintLayout contentLayout, CustomFontTextView detailText, CustomFontTextView primaryText
            , CustomFontTextView secondaryText, CustomImage actionImage, CustomButton actionButton
            , DetailSectionBinding detailSection, CustomFontTextView extraText, View divider
            , CustomFontTextView footerText, CustomFontTextView footerSubtext, CustomFontTextView footerLink
            , CustomFontTextView footerNote, CustomFontTextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionImage = actionImage;
        this.actionButton = actionButton;
        this.detailSection = detailSection;
        this.extraText = extraText;
        this.divider = divider;
        this.footerText = footerText;
        this.footerSubtext = footerSubtext;
        this.footerLink = footerLink;
        this.footerNote = footerNote;
        this.footerLabel = footerLabel;
    }

    public abstract void setViewModel(MotionAlertViewModel ViewModel);

    public abstract void setFragment(ProfileActionListener Fragment);

    public abstract void setDetailFragment(SettingsConfirmationListener DetailFragment);

}
