/*
 * Maps this module's two layouts to their data binding classes. A layout id becomes a small local
 * number, the root view's tag is checked against the expected tag, and the matching binding is
 * built. Dependencies are delegated to the base adapters mapper returned by collectDependencies.
 */
package com.valsaro.actions;

import app.actions.AuthFormBindingImpl;
import app.actions.RadioItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to local number 1 or 2; SparseIntArray.get returns 0 for any other
     * id, which the lookups below read as unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.auth_confirmation_fragment, 1);
        layoutIds.put(R.layout.auth_selection_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layouts give 0 and end in the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case 1 expects the tag "layout/auth_confirmation_fragment_0" and case 2 expects
            // "layout/auth_selection_item_0"; a tag that is present but different throws instead
            // of returning null.
            if (localizedLayoutId != 1) {
                if (localizedLayoutId != 2) {
                    return null;
                }
                if ("layout/auth_selection_item_0".equals(tag)) {
                    return new RadioItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for auth_selection_item is invalid. Received: " + tag);
            } else if ("layout/auth_confirmation_fragment_0".equals(tag)) {
                return new AuthFormBindingImpl(component, view);
            } else {
                throw new IllegalArgumentException("The tag for auth_confirmation_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-view binding exists here: null views, an empty array, an unknown layout or a
        // tagged first view all give null, and only an untagged first view of a known layout
        // throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // The two layouts above, by the root tag their bindings check.
        if ("layout/auth_confirmation_fragment_0".equals(tag)) {
            return R.layout.auth_confirmation_fragment;
        }
        if ("layout/auth_selection_item_0".equals(tag)) {
            return R.layout.auth_selection_item;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the shared id 0 is named: the two layouts are set through typed setters.
        switch (localId) {
            case 0: return "_all";
            default: return null;
        }
    }
}
