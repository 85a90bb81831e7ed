/*
 * Binds a preset tag tile built from an image, a title and a LinearLayout whose content
 * description is derived from the tag. The image is loaded from the item's local avatar name
 * together with the enabled state. The title shows the item's name and is hidden when that name is
 * empty. The LinearLayout's description is the name joined to the type, wrapped in the
 * accessibility_selected string when enabled is true. Nothing is observed: setEnabled sets bit
 * 0x1, setTagType sets 0x2 and invalidateAll sets 0x4, and each of them requests a rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.geo.ViewBindingAdaptersKt;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.PresetTagTypeItem;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;


public class PresetTagItemBinding extends TagTypeItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // No view is looked up by id, so mapBindings receives null for the id table.
        viewsWithIds = null;
    }

    private long dirtyFlags;
    private final ConstraintLayout constraintLayout;
    private final LinearLayout linearLayout;

    public PresetTagItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the constraint layout, the linear layout, the image
        // and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PresetTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (CustomImage) bindings[2],
                (CustomFontTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTagType(PresetTagTypeItem TagType) {
        this.tagType = TagType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        PresetTagTypeItem tagType = this.tagType;
        boolean enabled1 = false;
        java.lang.String tagTypeUrl = null;
        java.lang.String tagTypeName1 = null;
        int tagTypeTitleEmptyViewGONEViewVISIBLE = 0;
        java.lang.String contentDescription = null;
        java.lang.String selectedContentDescription = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read enabled
            enabled1 = safeUnbox(enabled);
            if ((dirtyFlags & 0x7L) != 0) {
                // Exactly one of 0x40 (enabled) and 0x20 (disabled) is set on every pass that
                // reaches here. Because of that, the 0x60 block below runs whenever enabled,
                // tagType or an invalidate is dirty.
                if (enabled1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The image name is read on any 0x7 pass, since loadImageUrl below also depends on
            // enabled.
            if (tagType != null) {
                // read tagType.url
                tagTypeUrl = tagType.getLocalAvatarImageName();
            }

            // The name is read here only when tagType or an invalidate is dirty. On an
            // enabled-only change, the 0x60 block reads it again to build the description.
            if ((dirtyFlags & 0x6L) != 0) {
                if (tagType != null) {
                    // read tagType.name
                    tagTypeName1 = tagType.getName();
                }

                boolean tagTypeTitleEmpty = false;
                // A null name counts as not empty, so the title stays VISIBLE.
                if (tagTypeName1 != null) {
                    // read tagType.name.isEmpty()
                    tagTypeTitleEmpty = tagTypeName1.isEmpty();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (tagTypeTitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read tagType.name.isEmpty() ? View.GONE : View.VISIBLE
                tagTypeTitleEmptyViewGONEViewVISIBLE = ((tagTypeTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            java.lang.String tagTypeDescription = null;
            if (tagType != null) {
                // read tagType.description
                tagTypeDescription = tagType.getType();
                // read tagType.name
                tagTypeName1 = tagType.getName();
            }

            // read tagType.name + tagType.description
            contentDescription = tagTypeName1 + tagTypeDescription;

            // Only when enabled is true is the concatenation formatted into
            // R.string.accessibility_selected as its argument.
            if ((dirtyFlags & 0x40L) != 0) {
                // read @string/accessibility_selected
                selectedContentDescription = this.linearLayout.getResources().getString(R.string.accessibility_selected, contentDescription);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When enabled, the wrapped text replaces the plain one. When disabled, the plain
            // concatenation built above is used.
            if (enabled1) {
                contentDescription = selectedContentDescription;
            }
        } else {
            contentDescription = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setContentDescription exists from API level 4, which is why the call is gated on the
            // build SDK.
            if (getBuildSdkInt() >= 4) {
                this.linearLayout.setContentDescription(contentDescription);
            }

            // The enabled flag is passed along with the image name, so a change to either reloads
            // the image.
            ViewBindingAdaptersKt.loadImageUrl(this.image, tagTypeUrl, enabled1);
        }
        // Title text and visibility are left alone on an enabled-only pass, because 0x6 excludes
        // bit 0x1.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, tagTypeName1);
            this.title.setVisibility(tagTypeTitleEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
