/*
 * Holds a photo-editing screen: a zoomable photo view with a crop overlay, a rotation seek bar,
 * save and cancel buttons, a loading layout and the containers around them. It also holds a
 * ConfirmationListener as its bound variable. The static inflate methods inflate the
 * fragment_edit_photo layout and return its binding typed as this class, which is how callers
 * create the views and this object together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ConfirmationListener;
import com.valsaro.syncuptag.util.customview.CropOverlayView;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomImage;

abstract public class EditPhotoBinding extends ViewDataBinding {

    /**
     * Assigned only through the subclass's setFragment, which decides how a change is bound.
     */
    protected ConfirmationListener fragment;
    public final CropOverlayView cropOverlay;
    public final ConstraintLayout container;
    public final CustomButton saveButton;
    public final CustomImage editImage;
    public final CustomButton cancelButton;
    /**
     * The seek bar is exposed directly, so callers attach their own change listener to it.
     */
    public final SeekBar rotateSeekBar;
    public final RelativeLayout loadingLayout;
    public final PhotoView photoView;
    public final ConstraintLayout bottomLayout;

    //<editor-fold desc="Setter/Getter">
    public abstract void setFragment(ConfirmationListener fragment);
    //</editor-fold>

    //<editor-fold desc="Constructor">
    protected EditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CropOverlayView cropOverlay
            , ConstraintLayout container
            , CustomButton saveButton
            , CustomImage editImage
            , CustomButton cancelButton
            , SeekBar rotateSeekBar
            , RelativeLayout loadingLayout
            , PhotoView photoView
            , ConstraintLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropOverlay = cropOverlay;
        this.container = container;
        this.saveButton = saveButton;
        this.editImage = editImage;
        this.cancelButton = cancelButton;
        this.rotateSeekBar = rotateSeekBar;
        this.loadingLayout = loadingLayout;
        this.photoView = photoView;
        this.bottomLayout = bottomLayout;
    }
    //</editor-fold>

    public static EditPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which suits callers that register none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and handed unchanged to inflateInternal.
     */
    @Deprecated
    public static EditPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout into root and returns the binding the library creates for it. When
        // attachToRoot is false, the view takes root's layout parameters but is not added to root.
        // The result is usable as EditPhotoBinding only if that layout's binding class extends
        // this one.
        return ViewDataBinding.<EditPhotoBinding>inflateInternal(inflater, R.layout.fragment_edit_photo, root, attachToRoot, component);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
