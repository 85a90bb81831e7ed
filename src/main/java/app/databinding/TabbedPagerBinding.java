/*
 * Abstract data-binding base for a tabbed screen with an image, a toolbar, a title, a ViewPager2
 * and a TabLayout. The constructor only stores the views a subclass passes in. Two abstract
 * setters declare the layout variables, a TagFragmentListener and an Integer position, kept in the
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsaro.syncuptag.fragment.TagFragmentListener;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final ImageView image;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final CustomFontTextView title;
    protected TagFragmentListener fragment;
    /**
     * A boxed Integer, so it starts null and can stay null until setPosition() stores a value.
     */
    protected Integer position;

    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image,
            Toolbar toolbar,
            ViewPager2 pager,
            TabLayout tabs,
            CustomFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.toolbar = toolbar;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }

    /**
     * Implementations store the position; null is accepted by the signature.
     */
    public abstract void setPosition(
            Integer position);

    public abstract void setFragment(TagFragmentListener fragment);
}
