/*
 * Declares an abstract binding for a screen with five lists, their titles, a loading animation,
 * and a set of dividers and spacers, holding a public final reference to each of the twenty-one
 * views. A concrete subclass locates the views in an inflated layout and passes them to the
 * constructor. It then implements the three setters, which keep the view model, fragment listener
 * and adapter in the protected fields for its own binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.DeviceSharingTypeListener;
import com.valsaro.syncuptag.fragment.SharingListHost;
import com.valsaro.syncuptag.viewmodel.InviteListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class MultiViewModelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomFontTextView titleText;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final CustomFontTextView firstTitle;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final CustomFontTextView secondTitle;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final CustomFontTextView thirdTitle;
    @NonNull
    public final RecyclerView fourthList;
    @NonNull
    public final CustomFontTextView fourthTitle;
    @NonNull
    public final RecyclerView fifthList;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View spacerEight;
    @NonNull
    public final View spacerFive;
    @NonNull
    public final View spacerFour;
    @NonNull
    public final View spacerOne;
    @NonNull
    public final View spacerSeven;
    @NonNull
    public final View spacerSix;
    @NonNull
    public final View spacerThree;
    @NonNull
    public final View spacerTwo;
    /**
     * These variables are protected so a subclass binding pass can read them. This class only
     * declares them and never reads or writes them.
     */
    protected InviteListViewModel viewModel;
    protected DeviceSharingTypeListener fragment;
    protected SharingListHost adapter;

    protected MultiViewModelBinding(Object bindingComponent, View root, int localFieldCount
            , CustomFontTextView titleText
            , RecyclerView firstList
            , CustomFontTextView firstTitle
            , RecyclerView secondList
            , LottieAnimationView loadingAnimation
            , CustomFontTextView secondTitle
            , RecyclerView thirdList
            , CustomFontTextView thirdTitle
            , RecyclerView fourthList
            , CustomFontTextView fourthTitle
            , RecyclerView fifthList
            , View divider1
            , View divider2
            , View spacerEight
            , View spacerFive
            , View spacerFour
            , View spacerOne
            , View spacerSeven
            , View spacerSix
            , View spacerThree
            , View spacerTwo
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observable
        // registrations from it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.firstList = firstList;
        this.firstTitle = firstTitle;
        this.secondList = secondList;
        this.loadingAnimation = loadingAnimation;
        this.secondTitle = secondTitle;
        this.thirdList = thirdList;
        this.thirdTitle = thirdTitle;
        this.fourthList = fourthList;
        this.fourthTitle = fourthTitle;
        this.fifthList = fifthList;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.spacerEight = spacerEight;
        this.spacerFive = spacerFive;
        this.spacerFour = spacerFour;
        this.spacerOne = spacerOne;
        this.spacerSeven = spacerSeven;
        this.spacerSix = spacerSix;
        this.spacerThree = spacerThree;
        this.spacerTwo = spacerTwo;
    }

    /**
     * Each setter is left to the subclass, which decides whether storing the value also marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable InviteListViewModel ViewModel);

    public abstract void setFragment(@Nullable DeviceSharingTypeListener Fragment);

    public abstract void setAdapter(@Nullable SharingListHost Adapter);
}
