/*
 * Styles a tag's temperature row from two Boolean flags and a TagDeviceDetail. One flag picks a
 * cold look, the other a hot look, and with neither set the row gets a normal look. The chosen
 * look sets the background of clTag, the icon in ivTag and the colour of the temperature text.
 * clTag is shown only when the detail is online and a third flag is true, and a binding adapter
 * sets the text itself from the detail. Setters store a value, raise a dirty bit and request a
 * rebind; executeBindings clears the bits and recomputes only the outputs whose masks they hit.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import androidx.appcompat.content.res.AppCompatResources;
import app.geo.ViewBindingAdaptersKt;

public class TagTemperatureBinding extends TemperatureLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: all three array slots come from binding tags, so the array length
     * is 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final com.valsaro.syncuptag.widgets.CustomFontTextView mTemperatureText;

    public TagTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TagTemperatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        this.clTag.setTag(null);
        // Slot 2 is kept privately as the temperature text; slots 0 and 1 are passed to the
        // superclass.
        this.mTemperatureText = (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2];
        this.mTemperatureText.setTag(null);
        this.ivTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full-rebind bit and lies in every mask executeBindings checks (0x26,
            // 0x28, 0x3f), so the first pass sets the background, icon, colour, visibility and
            // text.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value in flagThree and sets bit 0x1, which is only in the 0x3f mask, so it
     * triggers a recompute of clTag's visibility.
     */
    @Override
    public void setFlagFour(java.lang.Boolean FlagThree) {
        this.flagThree = FlagThree;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Stores the value in flagFour and sets bit 0x10, which is only in the 0x3f mask; flagFour is
     * the third condition of clTag's visibility.
     */
    @Override
    public void setFlagThree(java.lang.Boolean FlagFour) {
        this.flagFour = FlagFour;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Stores the value in flagOne and sets bit 0x2, which is in the 0x26 mask and so re-styles the
     * background, icon and text colour.
     */
    @Override
    public void setFlagTwo(java.lang.Boolean FlagOne) {
        this.flagOne = FlagOne;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Stores the value in flagTwo and sets bit 0x4, which is also in the 0x26 mask; flagTwo is the
     * flag that selects the cold look.
     */
    @Override
    public void setFlagOne(java.lang.Boolean FlagTwo) {
        this.flagTwo = FlagTwo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which is in the 0x28 mask for the text and the 0x3f mask for visibility.
     */
    @Override
    public void setTagDeviceDetail(com.valsaro.syncuptag.model.TagDeviceDetail TagDeviceDetail) {
        this.tagDeviceDetail = TagDeviceDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so field changes never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagThree = this.flagThree;
        java.lang.Boolean flagOne = this.flagOne;
        java.lang.Boolean flagTwo = this.flagTwo;
        TagDeviceDetail tagDeviceDetail = this.tagDeviceDetail;
        java.lang.Boolean flagFour = this.flagFour;

        if ((dirtyFlags & 0x3fL) != 0) {
            dirtyFlags |= 0x100L;
        }
        int layoutVisibility = 0;
        boolean lowTemperature;
        // flagTwo is unboxed only when the style mask 0x26 is hit. safeUnbox turns a null Boolean
        // into false, so an unset flag counts as not low.
        if ((dirtyFlags & 0x26L) != 0) {
            lowTemperature = safeUnbox(flagTwo);
            if ((dirtyFlags & 0x2026L) != 0) {
                if (lowTemperature) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (lowTemperature) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            lowTemperature = false;
        }
        if ((dirtyFlags & 0x200L) != 0 && tagDeviceDetail != null) {
            tagDeviceDetail.isOnline();
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            dirtyFlags |= 0x400L;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            safeUnbox(flagFour);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            dirtyFlags |= 0x1000L;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            lowTemperature = safeUnbox(flagTwo);
            if ((dirtyFlags & 0x2026L) != 0) {
                if (lowTemperature) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (lowTemperature) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        boolean highTemperature;
        Drawable layoutBackground;
        Drawable iconDrawable;
        // These bits are set above only when lowTemperature is false, so flagOne is read only in
        // that case. A true flagOne picks bg_high_temperature and ic_icon_hot; a false one picks
        // background_transperant and ic_icon_normal.
        if ((dirtyFlags & 0x4044000L) != 0) {
            highTemperature = safeUnbox(flagOne);
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= highTemperature ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= highTemperature ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                layoutBackground = AppCompatResources.getDrawable(this.clTag.getContext(), highTemperature ? R.drawable.bg_high_temperature : R.drawable.background_transperant);
            } else {
                layoutBackground = null;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                iconDrawable = highTemperature ? AppCompatResources.getDrawable(this.ivTag.getContext(), R.drawable.ic_icon_hot)
                        : AppCompatResources.getDrawable(this.ivTag.getContext(), R.drawable.ic_icon_normal);
            } else {
                iconDrawable = null;
            }
        } else {
            // When the cold look applies, flagOne is not read and highTemperature stays false
            // until the colour step below.
            highTemperature = false;
            layoutBackground = null;
            iconDrawable = null;
        }
        int temperatureTextColor;
        if ((dirtyFlags & 0x2026L) != 0) {
            // a low reading gets the same text colour as a high one
            if (lowTemperature) {
                highTemperature = true;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                dirtyFlags |= highTemperature ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (highTemperature) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // For example, flagTwo false with flagOne true, or flagTwo true with any flagOne,
                // gives white text; both false gives floating_button_background.
                temperatureTextColor = getColorFromResource(this.mTemperatureText, highTemperature ? R.color.white : R.color.floating_button_background);
            } else {
                temperatureTextColor = 0;
            }
        } else {
            temperatureTextColor = 0;
        }
        // A true flagTwo sets ic_icon_cold and bg_low_temperature here, because the flagOne step
        // above was skipped for it.
        if ((dirtyFlags & 0x26L) != 0) {
            if (lowTemperature) {
                iconDrawable = AppCompatResources.getDrawable(this.ivTag.getContext(), R.drawable.ic_icon_cold);
            }
            if (lowTemperature) {
                layoutBackground = AppCompatResources.getDrawable(this.clTag.getContext(), R.drawable.bg_low_temperature);
            }
        } else {
            layoutBackground = null;
            iconDrawable = null;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            safeUnbox(flagThree);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            dirtyFlags |= 0x400000L;
            // For example, an online detail with flagFour true gives VISIBLE; a null detail, an
            // offline one, or a null or false flagFour gives GONE.
            layoutVisibility = tagDeviceDetail != null && tagDeviceDetail.isOnline() && safeUnbox(flagFour) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The background, text colour and icon are written together, and only when the style
            // mask 0x26 is hit.
            ViewBindingAdapter.setBackground(this.clTag, layoutBackground);
            this.mTemperatureText.setTextColor(temperatureTextColor);
            ViewBindingAdaptersKt.setImageViewDrawable(this.ivTag, iconDrawable);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            this.clTag.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The text is refreshed only on a new TagDeviceDetail or a full rebind, and the
            // adapter receives the detail even when it is null.
            ViewBindingAdaptersKt.setTemperatureText(this.mTemperatureText, tagDeviceDetail);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
