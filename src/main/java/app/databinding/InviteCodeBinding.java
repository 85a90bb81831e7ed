/*
 * Binds a birth-date form with month and year spinners to a BirthDateViewModel and routes two
 * clicks to an InviteActionListener. Four ObservableBooleans from the view model (loading,
 * birth-date error, the value behind the step header and birth-date validity) are observed under
 * local field ids 0 to 3. onFieldChange turns each change into a dirty bit, and executeBindings
 * re-reads only the values whose bits are set. It then writes them to the progress animation,
 * error label, spinner backgrounds, header text and submit button. Clicks arrive through callbacks
 * built from this listener with source ids 1 and 2, and onClick looks up the current fragment at
 * click time.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.InviteActionListener;
import com.valsaro.syncuptag.viewmodel.BirthDateViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;

public class InviteCodeBinding extends FormSpinnerBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 8 to 14 come from this map, slot 0 is the root and slots 1 to 7 are the other bound
    // views, which gives mapBindings 15 slots.
    sViewsWithIds.put(R.id.shareNamingCode_image_progress2, 8);
    sViewsWithIds.put(R.id.shareNamingCode_text_progress2, 9);
    sViewsWithIds.put(R.id.ageValidation_spinnerSelection_layout, 10);
    sViewsWithIds.put(R.id.ageValidation_month_label, 11);
    sViewsWithIds.put(R.id.ageValidation_month_Spinner, 12);
    sViewsWithIds.put(R.id.ageValidation_year_label, 13);
    sViewsWithIds.put(R.id.ageValidation_year_Spinner, 14);
  }

  /**
   * These views are held here rather than in the superclass: the root, the two spinner containers
   * and the progress animation.
   */
  private final NestedScrollView scrollRoot;

  private final RelativeLayout yearLayout;

  private final LottieAnimationView progressAnimation;

  private final RelativeLayout monthLayout;

  /**
   * Dirty bits are 0x1 loading, 0x2 error, 0x4 header choice, 0x8 submit validity, 0x10 fragment
   * set, 0x20 view model set and 0x40 full invalidation. All bits start set until the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public InviteCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0, a change of the ObservableBoolean itself, marks the error dirty; any other id
   * is reported as unhandled.
   */
  private boolean onChangeFormViewModelError(ObservableBoolean formViewModelError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormViewModelSubmitEnabled(ObservableBoolean formViewModelSubmitEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormViewModelPersonTracking(ObservableBoolean formViewModelPersonTracking, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFormViewModelLoading(ObservableBoolean formViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration calls in executeBindings: 0 is loading, 1 is
    // the error, 2 is the getTermsLoading value and 3 is validity. Other ids are ignored.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          return onChangeFormViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
        }
        return onChangeFormViewModelPersonTracking((ObservableBoolean) object, fieldId);
      }
      return onChangeFormViewModelError((ObservableBoolean) object, fieldId);
    }
    return onChangeFormViewModelLoading((ObservableBoolean) object, fieldId);
  }

  @Override
  public void setFormFragment(InviteActionListener formFragment) {
    // Bit 0x10 appears in none of executeBindings' masks. The callbacks read formFragment when
    // clicked, so a new fragment takes effect without any view being rewritten.
    this.formFragment = formFragment;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setFormViewModel(BirthDateViewModel formViewModel) {
    this.formViewModel = formViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BirthDateViewModel formViewModel = this.formViewModel;
    int progressAnimationVisibility;
    Drawable monthLayoutBackground;
    Drawable yearLayoutBackground;
    String fifthLabelText;
    boolean submitEnabled;
    int firstLabelVisibility;

    // 0x6f covers every value mask (each is its own bit plus 0x20 and 0x40) but not 0x10, so
    // setting only the fragment skips all of this work.
    if ((dirtyFlags & 0x6fL) != 0) {
      long loadingFlags = dirtyFlags & 0x61L;
      // Starts as GONE and becomes VISIBLE only on error; a null view model or null observable
      // counts as no error.
      firstLabelVisibility = View.GONE;
      if (loadingFlags != 0) {
        ObservableBoolean formViewModelLoading = ((formViewModel) != null) ? formViewModel.getLoading() : null;
        updateRegistration(0, formViewModelLoading);
        boolean loading = formViewModelLoading != null ? formViewModelLoading.get() : false;
        if (loadingFlags != 0) {
          dirtyFlags |= loading ? 0x4000L : 0x2000L;
        }
        progressAnimationVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        progressAnimationVisibility = 0;
      }

      long errorFlags = dirtyFlags & 0x62L;
      if (errorFlags != 0) {
        ObservableBoolean formViewModelError = ((formViewModel) != null) ? formViewModel.getBirthDateError() : null;
        updateRegistration(1, formViewModelError);
        boolean error = formViewModelError != null ? formViewModelError.get() : false;
        if (errorFlags != 0) {
          if (error) {
            dirtyFlags |= 0x100L | 0x400L | 0x10000L;
          } else {
            dirtyFlags |= 0x80L | 0x200L | 0x8000L;
          }
        }
        // Both spinner backgrounds follow the same error flag, using spinner_error_bg when it is
        // true and bg_grey_with_corner otherwise, each loaded with its own layout's context.
        Context monthContext = monthLayout.getContext();
        monthLayoutBackground = error ? AppCompatResources.getDrawable(monthContext, R.drawable.spinner_error_bg)
            : AppCompatResources.getDrawable(monthContext, R.drawable.bg_grey_with_corner);
        if (error) {
          firstLabelVisibility = View.VISIBLE;
        }
        yearLayoutBackground = error ? AppCompatResources.getDrawable(yearLayout.getContext(), R.drawable.spinner_error_bg)
            : AppCompatResources.getDrawable(yearLayout.getContext(), R.drawable.bg_grey_with_corner);
      } else {
        yearLayoutBackground = null;
        monthLayoutBackground = null;
        firstLabelVisibility = 0;
      }

      // The getTermsLoading value picks between the person-tracking and invite-code step-2 header
      // strings. False, which includes the case of a null view model, gives the invite-code
      // string.
      long personTrackingFlags = dirtyFlags & 0x64L;
      if (personTrackingFlags != 0) {
        ObservableBoolean formViewModelPersonTracking = ((formViewModel) != null) ? formViewModel.getTermsLoading() : null;
        updateRegistration(2, formViewModelPersonTracking);
        boolean personTracking = formViewModelPersonTracking != null ? formViewModelPersonTracking.get() : false;
        if (personTrackingFlags != 0) {
          dirtyFlags |= personTracking ? 0x1000L : 0x800L;
        }
        fifthLabelText = fifthLabel.getResources()
            .getString(personTracking ? R.string.person_traking_step_2_header : R.string.invite_code_step_2_header);
      } else {
        fifthLabelText = null;
      }

      if ((dirtyFlags & 0x68L) != 0) {
        ObservableBoolean formViewModelSubmitEnabled = ((formViewModel) != null) ? formViewModel.getBirthDateValid() : null;
        updateRegistration(3, formViewModelSubmitEnabled);
        submitEnabled = formViewModelSubmitEnabled != null ? formViewModelSubmitEnabled.get() : false;
      } else {
        submitEnabled = false;
      }
    } else {
      // These are placeholders only: each view below is written under the same mask that computed
      // its value, so they are never applied.
      submitEnabled = false;
      progressAnimationVisibility = 0;
      yearLayoutBackground = null;
      fifthLabelText = null;
      monthLayoutBackground = null;
      firstLabelVisibility = 0;
    }

    // The error label and both backgrounds are updated together, so they cannot disagree after a
    // pass.
    if ((dirtyFlags & 0x62L) != 0) {
      this.firstLabel.setVisibility(firstLabelVisibility);
      ViewBindingAdapter.setBackground(this.monthLayout, monthLayoutBackground);
      ViewBindingAdapter.setBackground(this.yearLayout, yearLayoutBackground);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.progressAnimation.setVisibility(progressAnimationVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.fifthLabel, fifthLabelText);
    }
    // Click listeners are attached only on full invalidation, and the constructor's invalidateAll
    // makes sure this happens on the first pass.
    if ((dirtyFlags & 0x40L) != 0) {
      this.sixthLabel.setOnClickListener(mCallback2);
      this.submitButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // With no view model, the submit button is disabled because a missing observable reads as
      // false.
      this.submitButton.setEnabled(submitEnabled);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x40 is enough because every value mask and the listener mask include it.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  private InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, and the casts must follow the superclass
    // constructor's parameter order.
    super(bindingComponent, root, 4
        , (CustomFontTextView) bindings[4]
        , (CustomFontTextView) bindings[11]
        , (AppCompatSpinner) bindings[12]
        , (LinearLayout) bindings[10]
        , (CustomFontTextView) bindings[13]
        , (AppCompatSpinner) bindings[14]
        , (ImageView) bindings[8]
        , (CustomFontTextView) bindings[9]
        , (CustomFontTextView) bindings[1]
        , (CustomFontTextView) bindings[6]
        , (CustomButton) bindings[5]
        );
    this.firstLabel.setTag(null);
    this.scrollRoot = (NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.monthLayout = (RelativeLayout) bindings[2];
    this.monthLayout.setTag(null);
    this.yearLayout = (RelativeLayout) bindings[3];
    this.yearLayout.setTag(null);
    this.progressAnimation = (LottieAnimationView) bindings[7];
    this.progressAnimation.setTag(null);
    this.fifthLabel.setTag(null);
    this.sixthLabel.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // The callbacks are created before invalidateAll so that the pass which attaches them sees
    // non-null handlers. Ids 1 and 2 select the branch in onClick.
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  // callback impls
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;

  @Override
  public final void onClick(int mSourceId, android.view.View callbackArg_0) {
    // Id 1, attached to the submit button, calls onInviteCancelled, and id 2, attached to
    // sixthLabel, calls onInviteConfirmed. If no fragment is set, the click does nothing.
    switch(mSourceId) {
        case 1: {
          // localize variables for thread safety
          InviteActionListener fragment = formFragment;
          if (fragment != null) {
            fragment.onInviteCancelled();
          }
          break;
        }
        case 2: {
          // localize variables for thread safety
          InviteActionListener fragment = formFragment;
          if (fragment != null) {
            fragment.onInviteConfirmed();
          }
          break;
        }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
