/*
 * Binds a layout whose only referenced view is a FragmentContainerView. Its static inflate methods
 * build the binding from the fragment_edit_address_details layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public abstract class FragmentEditAddressDetailsBinding extends ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentEditAddressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which is null when none has been
     * set.
     */
    public static FragmentEditAddressDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditAddressDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that the layout's binding class is this type or a subclass of it.
        return (FragmentEditAddressDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_address_details, root, attachToRoot, component);
    }
}
