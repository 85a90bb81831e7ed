/*
 * Holds typed references to a location-history layout: four constraint layouts, a swipe-refresh
 * layout, a RecyclerView, a map image, three image views, a refresh button and six styled text
 * views. Two protected slots hold a LocationHistoryCallback and a LocationHistoryViewModel, and
 * each is filled by an abstract setter that a concrete subclass implements. The subclass finds the
 * views and passes them to the protected constructor, which keeps each one in a public final field
 * so callers reach them without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel;

public abstract class FragmentLocationHistoryBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView placeholderImage;
    public final android.widget.ImageView closeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.valsaro.syncuptag.widgets.CustomButton refreshButton;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final com.valsaro.syncuptag.widgets.CustomImage mapImage;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView addressText;
    public final android.widget.ImageView iconImage;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView timeText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView distanceText;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;
    // variables
    protected com.valsaro.syncuptag.fragment.LocationHistoryCallback mFragment;
    protected LocationHistoryViewModel mLocationHistoryViewModel;

    /**
     * Seventeen views arrive in field order. Several share a type (four constraint layouts, three
     * image views, six text views), so a swapped argument still compiles and binds the wrong view.
     */
    protected FragmentLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView placeholderImage
            , android.widget.ImageView closeImage
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , com.valsaro.syncuptag.widgets.CustomButton refreshButton
            , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
            , androidx.recyclerview.widget.RecyclerView historyList
            , com.valsaro.syncuptag.widgets.CustomImage mapImage
            , com.valsaro.syncuptag.widgets.CustomFontTextView addressText
            , android.widget.ImageView iconImage
            , com.valsaro.syncuptag.widgets.CustomFontTextView timeText
            , com.valsaro.syncuptag.widgets.CustomFontTextView distanceText
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
            , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
            , com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText
            , com.valsaro.syncuptag.widgets.CustomFontTextView footerText
    ) {
        // The local field count passed on sizes the table of observable fields that
        // updateRegistration uses, and rebinding of watched fields depends on it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.placeholderImage = placeholderImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.refreshButton = refreshButton;
        this.emptyLayout = emptyLayout;
        this.historyList = historyList;
        this.mapImage = mapImage;
        this.addressText = addressText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.headerLayout = headerLayout;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Receives the callback; the subclass decides which views it is wired to.
     */
    public abstract void setFragment(com.valsaro.syncuptag.fragment.LocationHistoryCallback Fragment);

    /**
     * Receives the view model; the subclass decides which views read from it and when they rebind.
     */
    public abstract void setLocationHistoryViewModel(com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel LocationHistoryViewModel);
}
