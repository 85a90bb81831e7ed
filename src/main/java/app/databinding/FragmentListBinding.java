/*
 * Holds typed references to a list layout, a RecyclerView and a text view named emptyText. It has
 * three protected slots: a GridAdapterHost, a TagTypeViewModel and an
 * OnPresetTagTypeSelectedListener. Each slot is filled through its abstract setter, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView emptyText;
    // variables
    protected com.valsaro.syncuptag.fragment.GridAdapterHost mFragment;
    protected com.valsaro.syncuptag.viewmodel.TagTypeViewModel mViewModel;

    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.valsaro.syncuptag.widgets.CustomFontTextView emptyText
    ) {
        // Stores the two views after the super call; the subclass must pass them in field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setFragment(com.valsaro.syncuptag.fragment.GridAdapterHost Fragment);

    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.TagTypeViewModel ViewModel);

    protected com.valsaro.syncuptag.fragment.OnPresetTagTypeSelectedListener mListener;

    public abstract void setListener(com.valsaro.syncuptag.fragment.OnPresetTagTypeSelectedListener Listener);
}
