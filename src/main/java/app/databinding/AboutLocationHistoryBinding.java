/*
 * Holds direct references to the fixed views of a screen that shows only static content: two
 * guidelines, five images and eight custom-font text views. A subclass looks up each view once and
 * passes it to the protected constructor, which stores it in a public final field. Callers then
 * read the views from these fields instead of searching by id. The class declares no bound
 * variables or setters, so binding expressions cannot change anything on this screen.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Abstract because view lookup and the binding lifecycle methods live in a concrete subclass; this
 * type only fixes the set of fields that callers can rely on.
 */
public abstract class AboutLocationHistoryBinding extends ViewDataBinding {
  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ImageView lightSensorImage;

  public final ImageView locationHistoryImage;

  public final ImageView optimizationImage;

  public final ImageView overViewStep1Image;

  public final ImageView overViewStep2Image;

  public final CustomFontTextView optimizationDescription;

  public final CustomFontTextView optimizationTitle;

  public final CustomFontTextView overViewStep1Text;

  public final CustomFontTextView overViewStep2Text;

  public final CustomFontTextView overViewTitle;

  public final CustomFontTextView usageText;

  public final CustomFontTextView usageDescription;

  public final CustomFontTextView workingProcedureTitle;

  /**
   * Arguments are assigned strictly by position, so a caller must pass the views in this order.
   * Swapping two parameters of the same type, such as two ImageViews or two text views, still
   * compiles but wires the wrong view to a field.
   */
  protected AboutLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, Guideline rightGuideline, ImageView lightSensorImage,
      ImageView locationHistoryImage, ImageView optimizationImage, ImageView overViewStep1Image,
      ImageView overViewStep2Image, CustomFontTextView optimizationDescription,
      CustomFontTextView optimizationTitle, CustomFontTextView overViewStep1Text,
      CustomFontTextView overViewStep2Text, CustomFontTextView overViewTitle,
      CustomFontTextView usageText, CustomFontTextView usageDescription,
      CustomFontTextView workingProcedureTitle) {
    // The base class receives the binding component, the root view and the count of observed
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.lightSensorImage = lightSensorImage;
    this.locationHistoryImage = locationHistoryImage;
    this.optimizationImage = optimizationImage;
    this.overViewStep1Image = overViewStep1Image;
    this.overViewStep2Image = overViewStep2Image;
    this.optimizationDescription = optimizationDescription;
    this.optimizationTitle = optimizationTitle;
    this.overViewStep1Text = overViewStep1Text;
    this.overViewStep2Text = overViewStep2Text;
    this.overViewTitle = overViewTitle;
    this.usageText = usageText;
    this.usageDescription = usageDescription;
    this.workingProcedureTitle = workingProcedureTitle;
  }


}
