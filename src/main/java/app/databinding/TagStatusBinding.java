/*
 * Holds the four banner views of tag_detail_banner_layout and the two objects the banner is bound
 * to, a TagDetailsDialogViewModel and a DeviceActionListener. Each subclass must implement both
 * setters. The getters return the protected fields, which stay null until a subclass's setter
 * stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DeviceActionListener;
import com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Binding of tag_detail_banner_layout (Impl LocationBannerBinding): the banner's root, footer,
 * description and title, and the view model and fragment it is bound to.
 */
public abstract class TagStatusBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CustomFontTextView descriptionText;
    public final CustomFontTextView titleText;
    public final CustomFontTextView footerText;

    protected TagDetailsDialogViewModel viewModel;
    protected DeviceActionListener fragment;

    /**
     * localFieldCount passes to ViewDataBinding unchanged; the four views are stored once and
     * never replaced.
     */
    protected TagStatusBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , CustomFontTextView descriptionText
        , CustomFontTextView titleText
        , CustomFontTextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(TagDetailsDialogViewModel viewModel);

    public TagDetailsDialogViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setFragment(DeviceActionListener fragment);

    public DeviceActionListener getFragment() {
        return fragment;
    }

    /**
     * Always uses DataBindingUtil's default component, which is null when none was set, and the
     * unchecked cast relies on inflateInternal returning the binding for tag_detail_banner_layout.
     */
    public static TagStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TagStatusBinding) inflateInternal(inflater, R.layout.tag_detail_banner_layout, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
