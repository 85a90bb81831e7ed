/*
 * Holds the views of a list screen bound to a NotificationViewModel. They include a
 * swipe-to-refresh container, a shimmer placeholder, a RecyclerView, an empty-state container,
 * three panels and header texts. A subclass supplies all twenty views through the constructor and
 * implements setViewModel to supply the model for its binding pass. The fields are public and
 * final, so code holding the binding can toggle visibility, set adapters and attach listeners
 * directly on these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valsaro.syncuptag.viewmodel.NotificationViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ShimmerListBinding extends ViewDataBinding {
    public final NestedScrollView scrollContainer;
    public final ConstraintLayout contentLayout;
    public final CustomFontTextView titleText;
    public final CustomButton actionButton;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout secondPanel;
    public final ConstraintLayout thirdPanel;
    public final ImageView logoImage;
    public final LinearLayout emptyContainer;
    public final RecyclerView recyclerView;
    public final CustomFontTextView headerText;
    public final CustomFontTextView subtitleText;
    public final ImageView arrowImage;
    public final View overlayOne;
    public final View overlayTwo;
    public final View overlayThree;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    /**
     * ShimmerFrameLayout draws an animated shine over its children while its shimmer is started,
     * and stops when stopShimmer is called.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * SwipeRefreshLayout needs an OnRefreshListener and a call to setRefreshing(false) from the
     * code using this field, or its spinner stays visible after a pull.
     */
    public final SwipeRefreshLayout refreshLayout;

    protected NotificationViewModel mViewModel;

    /**
     * Takes twenty views in the same order as the field declarations. Each argument is assigned by
     * name, and several share a type, so a swapped argument still compiles.
     */
    protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView scrollContainer, ConstraintLayout contentLayout, CustomFontTextView titleText,
            CustomButton actionButton, ConstraintLayout firstPanel,
            ConstraintLayout secondPanel, ConstraintLayout thirdPanel, ImageView logoImage,
            LinearLayout emptyContainer, RecyclerView recyclerView, CustomFontTextView headerText,
            CustomFontTextView subtitleText, ImageView arrowImage, View overlayOne, View overlayTwo,
            View overlayThree, ImageView iconOne, ImageView iconTwo, ShimmerFrameLayout shimmerLayout,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.logoImage = logoImage;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.overlayOne = overlayOne;
        this.overlayTwo = overlayTwo;
        this.overlayThree = overlayThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(NotificationViewModel viewModel);
}
