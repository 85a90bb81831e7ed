/*
 * Holds a constraint layout and an image view for a tag layout, plus five variables, a
 * TagDeviceDetail and four Boolean flags, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.TagDeviceDetail;

public abstract class TemperatureLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout clTag;

  public final ImageView ivTag;

  protected TagDeviceDetail tagDeviceDetail;

  /**
   * Boxed Boolean, so each flag can be null as well as true or false; reading one needs a null
   * check before unboxing.
   */
  protected Boolean flagOne;

  protected Boolean flagTwo;

  protected Boolean flagThree;

  protected Boolean flagFour;

  protected TemperatureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTag, ImageView ivTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTag = clTag;
    this.ivTag = ivTag;
  }

  public abstract void setTagDeviceDetail(TagDeviceDetail tagDeviceDetail);

  public abstract void setFlagOne(Boolean flagOne);

  public abstract void setFlagTwo(Boolean flagTwo);

  public abstract void setFlagThree(Boolean flagThree);

  public abstract void setFlagFour(Boolean flagFour);
}
