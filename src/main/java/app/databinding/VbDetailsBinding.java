/*
 * Binds a virtual boundary details screen: header and content layouts, labels, a list, a text
 * field, a footer, a custom image and a switch. It keeps a virtual boundary view model and a
 * tag-update view model as inputs. Callers get an instance from the inflate methods, which inflate
 * the boundary details layout and return the binding the library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public abstract class VbDetailsBinding extends ViewDataBinding {

    public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;
    public final android.widget.ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * List view only; no adapter or layout manager is set in this class.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Plain edit text; its input is neither read nor checked here.
     */
    public final android.widget.EditText editText;
    public final android.widget.LinearLayout footerLayout;
    public final com.valsaro.syncuptag.widgets.CustomFontTextView footerLabel;
    public final com.valsaro.syncuptag.widgets.CustomImage customImage;
    public final com.valsaro.syncuptag.widgets.CustomSwitchMaterial switchMaterial;

    /**
     * Twelve view parameters in the same order as the fields, so positional arguments line up with
     * the declarations above.
     */
    protected VbDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , com.valsaro.syncuptag.widgets.CustomFontTextView titleText
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , com.valsaro.syncuptag.widgets.CustomFontTextView firstLabel
        , com.valsaro.syncuptag.widgets.CustomFontTextView secondLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.EditText editText
        , android.widget.LinearLayout footerLayout
        , com.valsaro.syncuptag.widgets.CustomFontTextView footerLabel
        , com.valsaro.syncuptag.widgets.CustomImage customImage
        , com.valsaro.syncuptag.widgets.CustomSwitchMaterial switchMaterial
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
        this.customImage = customImage;
        this.switchMaterial = switchMaterial;
    }
    /**
     * Setters implemented by the subclass; the matching protected fields start as null until
     * assigned.
     */
    public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel);
    public abstract void setDetailsViewModel(com.valsaro.syncuptag.viewmodel.TagUpdateViewModel detailsViewModel);
    /**
     * Fills in the default component from DataBindingUtil and delegates to the deprecated
     * overload.
     */
    public static VbDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VbDetailsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root, as with LayoutInflater. The
        // cast assumes this layout yields a binding of this type.
        return (VbDetailsBinding)inflateInternal(inflater, R.layout.fragment_vb_details, root, attachToRoot, bindingComponent);
    }
    protected com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel viewModel;
    protected com.valsaro.syncuptag.viewmodel.TagUpdateViewModel detailsViewModel;
}
