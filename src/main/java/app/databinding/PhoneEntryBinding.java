/*
 * Base type for a form-style binding. Its views include an editable text field, an action button
 * and a Lottie loading animation, alongside title, label, hint and footer texts. It carries a
 * TagShareViewModel and a TagDetailCallbacks variable, which a subclass sets through the abstract
 * setters and reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.TagDetailCallbacks;
import com.valsaro.syncuptag.viewmodel.TagShareViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class PhoneEntryBinding extends ViewDataBinding {

    /**
     * Both variables start null until a setter runs.
     */
    protected TagShareViewModel viewModel;
    protected TagDetailCallbacks fragment;
    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final CustomFontTextView subtitleText;
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CustomFontTextView labelText;
    @NonNull
    public final CustomFontTextView hintText;
    /**
     * The only editable view here. No field in this class mirrors its text, so its current content
     * lives only in the view.
     */
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final CustomFontTextView footerText;
    @NonNull
    public final CustomFontTextView footerLinkText;

    /**
     * Eleven views arrive in constructor order and are stored in final fields of the same names.
     * The int is the local field count handed to ViewDataBinding.
     */
    protected PhoneEntryBinding(Object o, View view, int i,
                                CustomFontTextView titleText,
                                CustomFontTextView subtitleText,
                                CustomButton actionButton,
                                LinearLayout contentLayout,
                                LottieAnimationView loadingAnimation,
                                ImageView iconView,
                                CustomFontTextView labelText,
                                CustomFontTextView hintText,
                                EditText inputEditText,
                                CustomFontTextView footerText,
                                CustomFontTextView footerLinkText) {
        super(o, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.iconView = iconView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.inputEditText = inputEditText;
        this.footerText = footerText;
        this.footerLinkText = footerLinkText;
    }

    public abstract void setViewModel(@Nullable TagShareViewModel viewModel);

    public abstract void setFragment(@Nullable TagDetailCallbacks fragment);

}
