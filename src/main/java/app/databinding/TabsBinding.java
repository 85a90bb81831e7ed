/*
 * Base type for a binding that exposes a ViewPager2 and a TabLayout. It carries a nullable Integer
 * position and a ScanOrManualAdapterProvider variable, which a subclass sets through the abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsaro.syncuptag.fragment.ScanOrManualAdapterProvider;

public abstract class TabsBinding extends ViewDataBinding {

    /**
     * A boxed Integer, so it may be null as well as any int value.
     */
    protected Integer position;

    protected ScanOrManualAdapterProvider fragment;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    protected TabsBinding(Object o, View view, int i,
                          ViewPager2 pager,
                          TabLayout tabLayout) {
        super(o, view, i);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setFragment(@Nullable ScanOrManualAdapterProvider fragment);

}
