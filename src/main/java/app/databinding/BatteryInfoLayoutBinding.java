/*
 * Holds typed references to a layout with two Guideline views, four ImageViews and thirteen
 * custom-font text views (a title, a subtitle and eleven numbered value texts), plus a protected
 * MotionAlertViewModel slot. A concrete subclass supplies every view through the constructor and
 * implements setViewModel. This class itself reads no data and attaches no listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class BatteryInfoLayoutBinding extends ViewDataBinding {

    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final CustomFontTextView titleText;
    public final CustomFontTextView subtitleText;
    public final CustomFontTextView firstValueText;
    public final CustomFontTextView secondValueText;
    public final CustomFontTextView thirdValueText;
    public final CustomFontTextView fourthValueText;
    public final CustomFontTextView fifthValueText;
    public final CustomFontTextView sixthValueText;
    public final CustomFontTextView seventhValueText;
    public final CustomFontTextView eighthValueText;
    public final CustomFontTextView ninthValueText;
    public final CustomFontTextView tenthValueText;
    public final CustomFontTextView eleventhValueText;
    /**
     * Null until something assigns it; nothing in this class does.
     */
    protected MotionAlertViewModel viewModel;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the nineteen views in the
     * order given. A subclass that swaps two arguments of the same type still compiles but binds
     * the wrong views to these fields.
     */
    protected BatteryInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, CustomFontTextView titleText, CustomFontTextView subtitleText, CustomFontTextView firstValueText, CustomFontTextView secondValueText, CustomFontTextView thirdValueText, CustomFontTextView fourthValueText, CustomFontTextView fifthValueText, CustomFontTextView sixthValueText, CustomFontTextView seventhValueText, CustomFontTextView eighthValueText, CustomFontTextView ninthValueText, CustomFontTextView tenthValueText, CustomFontTextView eleventhValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
        this.seventhValueText = seventhValueText;
        this.eighthValueText = eighthValueText;
        this.ninthValueText = ninthValueText;
        this.tenthValueText = tenthValueText;
        this.eleventhValueText = eleventhValueText;
    }

    /**
     * Accepts null. How and when the model's data reaches the views is up to the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable MotionAlertViewModel viewModel);
}
