/*
 * Holds a short shimmer placeholder: three images and two plain views inside a ShimmerFrameLayout.
 * It has no bound variables, so a subclass supplies only the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

abstract public class LocationHistoryShimmerShortLayoutBinding extends ViewDataBinding {

    public final ImageView topImage;
    public final View placeholderOne;
    public final View placeholderTwo;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    /**
     * The shimmer effect is started and stopped on this layout, and it animates over the
     * placeholder views inside it.
     */
    public final ShimmerFrameLayout shimmerLayout;

    //<editor-fold desc="Constructor">
    protected LocationHistoryShimmerShortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView topImage
            , View placeholderOne
            , View placeholderTwo
            , ImageView leadingImage
            , ImageView trailingImage
            , ShimmerFrameLayout shimmerLayout
    ) {
        // The three ImageView parameters and the two View parameters must keep the layout
        // binding's order. A swap would compile and point the fields at the wrong placeholders.
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.shimmerLayout = shimmerLayout;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
