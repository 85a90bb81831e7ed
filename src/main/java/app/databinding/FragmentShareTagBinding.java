/*
 * Exposes the views of a share-tag screen layout as final fields and declares two bound variables:
 * an InviteFlowActionListener kept in mFragment and a DeviceDetailViewModel kept in mViewModel. A
 * subclass passes the views into the constructor after the ViewDataBinding base is built and
 * implements both setters to supply those variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.InviteFlowActionListener;
import com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class FragmentShareTagBinding extends ViewDataBinding {
    public final CustomFontTextView firstText;
    public final CustomImage photoView;
    public final CustomButton actionButton;
    public final CustomFontTextView thirdText;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    protected InviteFlowActionListener mFragment;

    protected DeviceDetailViewModel mViewModel;

    /**
     * rootLayout and imageView come first among the parameters but are declared last as fields.
     * Each argument is matched by name, so callers must follow this signature's order.
     */
    protected FragmentShareTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, AppCompatImageView imageView,
                              CustomFontTextView firstText, CustomImage photoView,
                              CustomButton actionButton, CustomFontTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.photoView = photoView;
        this.actionButton = actionButton;
        this.thirdText = thirdText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setFragment(InviteFlowActionListener fragment);

    public abstract void setViewModel(DeviceDetailViewModel viewModel);
}
