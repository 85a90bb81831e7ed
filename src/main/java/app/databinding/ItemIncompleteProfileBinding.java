/*
 * Binds a list-item layout that shows one TagDeviceDetail through two text views and two images.
 * setDevice is the only variable setter here, and a subclass implements it to hold the device in
 * mDevice for its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ItemIncompleteProfileBinding extends ViewDataBinding {
    public final CustomFontTextView firstText;
    public final CustomFontTextView secondText;
    public final ImageView imageView;
    public final ImageView iconView;

    protected TagDeviceDetail mDevice;

    /**
     * The images come before the texts in the parameters, the reverse of the field order.
     */
    protected ItemIncompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ImageView iconView, CustomFontTextView firstText, CustomFontTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public abstract void setDevice(TagDeviceDetail device);
}
