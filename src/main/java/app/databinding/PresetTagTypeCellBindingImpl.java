/*
 * Binds one preset tag type cell: the name text, the image's content description and the image
 * itself, which is loaded from the tag type and the selected flag. Bits are 0x1 selected set, 0x2
 * tag type set and 0x4 full invalidation; 0x8 and 0x10 are set only on the local snapshot,
 * recording whether the type is "Car". Text and description update under mask 0x6, and the image
 * reloads under 0x7.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class PresetTagTypeCellBindingImpl extends PresetTagTypeCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No id lookups are needed: all three views are tagged, with the container at slot 0, the
        // image at 1 and the name at 2.
        sViewsWithIds = null;
    }

    /**
     * Root container at slot 0, which the base class does not hold.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;

    /**
     * Name text at slot 2, written only by this class.
     */
    private final com.valsaro.syncuptag.widgets.CustomFontTextView mNameText;

    private long mDirtyFlags = -1L;

    public PresetTagTypeCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSelectedState(java.lang.Boolean SelectedState) {
        this.selected = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTagType(com.valsaro.syncuptag.model.PresetTagTypeItem TagType) {
        this.tagType = TagType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        com.valsaro.syncuptag.model.PresetTagTypeItem tagType = this.tagType;
        boolean selectedSafeUnbox;
        boolean tagTypeGetTypeCar;
        java.lang.String tagTypeGetName;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection loads the
            // unselected image.
            selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            long dirtyFlagsTagType = dirtyFlags & 0x6L;
            if (dirtyFlagsTagType != 0) {
                java.lang.String tagTypeGetType;
                if (tagType != null) {
                    tagTypeGetType = tagType.getType();
                    tagTypeGetName = tagType.getName();
                }
                else {
                    tagTypeGetType = null;
                    tagTypeGetName = null;
                }
                // Using equals on the literal keeps a null type from throwing; it just yields
                // false.
                tagTypeGetTypeCar = "Car".equals(tagTypeGetType);
                if (dirtyFlagsTagType != 0) {
                    if (tagTypeGetTypeCar) {
                            // 0x10 on the local snapshot gates the line-splitting expression
                            // below.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            else {
                tagTypeGetName = null;
                tagTypeGetTypeCar = false;
            }
        }
        else {
            selectedSafeUnbox = false;
            tagTypeGetName = null;
            tagTypeGetTypeCar = false;
        }
        // car tag names are split onto separate lines
        java.lang.String tagTypeGetNameTagTypeGetNameReplaceCarNewline =
                (0x10L & dirtyFlags) != 0 && tagTypeGetName != null ? tagTypeGetName.replace(" ", "\n") : null;
        long dirtyFlagsName = 0x6L & dirtyFlags;
        // Example: type "Car" and name "Family Car" give "Family\nCar"; any other type keeps the
        // name as is, and a null name stays null.
        java.lang.String tagTypeGetName1 = dirtyFlagsName != 0
                ? (tagTypeGetTypeCar ? tagTypeGetNameTagTypeGetNameReplaceCarNewline : tagTypeGetName)
                : null;
        if (dirtyFlagsName != 0) {
            TextViewBindingAdapter.setText(this.mNameText, tagTypeGetName1);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description gets the unsplit name, without the inserted line breaks.
                this.tagImage.setContentDescription(tagTypeGetName);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A selection-only change (0x1) reloads the image without touching the name text.
            app.geo.ViewBindingAdaptersKt.loadPresetTagImage(this.tagImage, tagType, selectedSafeUnbox);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both 0x6 and 0x7, so the next pass rewrites the text, the
                // description and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PresetTagTypeCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; only the image view is held by the base class.
        super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[1]
            );
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mNameText = (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2];
        this.mNameText.setTag(null);
        this.tagImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
