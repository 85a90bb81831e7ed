/*
 * Lets the data binding runtime build this module's generated bindings from inflated layouts. Each
 * of the four layouts is mapped to a small local code. getDataBinder turns a layout id into that
 * code, checks the root view's tag, and builds the matching binding class. getLayoutId does the
 * reverse lookup from a tag to a layout id. Layouts of other modules give 0 or null, so the
 * runtime can fall back to the dependency mappers that collectDependencies returns.
 */
package com.valsaro.pushhandlersdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bio.push.FrameBindingImpl;
import bio.push.PinBindingImpl;
import bio.push.ConfirmationBindingImpl;
import bio.push.PushBioAuthenticationFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes 1 to 4 only choose a case in getDataBinder. Because 0 means "absent", no layout
     * may be given code 0.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(4);
    static {
        layoutIdToCode.put(R.layout.activity_push_bio, 1);
        layoutIdToCode.put(R.layout.activity_push_pin, 2);
        layoutIdToCode.put(R.layout.fragment_push_bio_confirmation, 3);
        layoutIdToCode.put(R.layout.push_bio_authentication_fragment, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper as a dependency, so the runtime also asks that mapper
        // about layouts this one does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. An unknown layout therefore skips the
        // switch and returns null.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The generated root tag tells which layout variant was inflated. A root with no tag
            // cannot be matched to any binding, so this fails at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // For example, layout id activity_push_bio gives code 1. Its root must carry
                    // exactly this tag, and then a FrameBindingImpl is built. Any other tag
                    // throws, naming the tag it received.
                    if("layout/activity_push_bio_0".equals(tag)) {
                        return new FrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_push_bio is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_push_pin_0".equals(tag)) {
                        return new PinBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_push_pin is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_push_bio_confirmation_0".equals(tag)) {
                        return new ConfirmationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_push_bio_confirmation is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/push_bio_authentication_fragment_0".equals(tag)) {
                        return new PushBioAuthenticationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for push_bio_authentication_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root view tag such as "layout/activity_push_bio_0", or 0 for a tag of
     * another module.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is treated like a tag from another module and gives 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_push_bio_0": return R.layout.activity_push_bio;
            case "layout/activity_push_pin_0": return R.layout.activity_push_pin;
            case "layout/fragment_push_bio_confirmation_0": return R.layout.fragment_push_bio_confirmation;
            case "layout/push_bio_authentication_fragment_0": return R.layout.push_bio_authentication_fragment;
            default: return 0;
        }
    }

    /**
     * This module's bindings are set through their typed setters, so it names no binding ids.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

}
