/*
 * Data binding mapper for a module that has no bindable layouts of its own. Both getDataBinder
 * overloads may run a tag check and then return null. collectDependencies gives the framework the
 * mappers of three other modules, and those supply the bindings this one does not.
 */
package com.valsaro.nalactivitysdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty as created, and SparseIntArray.get returns 0 for an absent key, so while it stays
     * empty the tag checks below never throw.
     */
    public static final android.util.SparseIntArray emptyIds = new android.util.SparseIntArray(0);
    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);

        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.valsaro.actions.DataBinderMapperImpl());
        mappers.add(new com.valsaro.signupsdk.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(emptyIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                          int layoutId) {
        // A null or empty array returns before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if(emptyIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // This module has no layouts of its own, so no tag maps to a layout id.
      return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Only the shared id 0 ("_all") is known to a module without variables.
      return localId == 0 ? "_all" : null;
    }
}
