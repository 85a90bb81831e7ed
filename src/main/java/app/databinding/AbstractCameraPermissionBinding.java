/*
 * Holds the views of a camera-permission screen and two bound variables, a view model and a
 * listener. CameraPermissionBindingImpl passes the views in from the inflated layout and
 * implements both setters, which store the variable and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.CameraPermissionDeniedListener;
import com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

abstract public class AbstractCameraPermissionBinding extends ViewDataBinding {

    /**
     * CameraPermissionBindingImpl reads this in executeBindings and shows its message text in
     * titleText. When it is null, the title receives null text.
     */
    protected CameraPermissionViewModel viewModel;
    /**
     * This is not used while binding. CameraPermissionBindingImpl reads it only when allowButton
     * is clicked and then calls its onBack.
     */
    protected CameraPermissionDeniedListener fragment;
    public final CustomButton allowButton;
    public final Guideline horizontalGuideline;
    public final ImageView cameraImage;
    public final CustomFontTextView allowCameraText;
    public final CustomFontTextView titleText;

    //<editor-fold desc="Setter/Getter">
    public abstract void setViewModel(CameraPermissionViewModel viewModel);

    /**
     * Implementations must store the listener so that a later click sees it.
     */
    public abstract void setFragment(CameraPermissionDeniedListener fragment);
    //</editor-fold>

    //<editor-fold desc="Constructor">
    protected AbstractCameraPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton allowButton
            , Guideline horizontalGuideline
            , ImageView cameraImage
            , CustomFontTextView allowCameraText
            , CustomFontTextView titleText
    ) {
        // _localFieldCount is the number of observable slots a subclass may register.
        // CameraPermissionBindingImpl passes 1, for the view model's message text.
        super(_bindingComponent, _root, _localFieldCount);
        this.allowButton = allowButton;
        this.horizontalGuideline = horizontalGuideline;
        this.cameraImage = cameraImage;
        this.allowCameraText = allowCameraText;
        this.titleText = titleText;
    }
    //</editor-fold>

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
