/*
 * Connects a two-button dialog layout to an ActionListener: a tap on positiveButton ends in
 * onCancel and a tap on negativeButton ends in onDone. No observables are tracked, so the only
 * binding work is attaching the two click listeners on a full invalidation. Each tap reads
 * mFragment at that moment, so setFragment may be called before or after binding, and setViewModel
 * only stores its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ActionListener;
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class InviteInquiryBinding extends ButtonDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener inviteClickListener;
    @NonNull
    private final View.OnClickListener continueClickListener;

    static {
        sIncludes = null;
        // Views with an id but no binding tag take slots 3 to 8 of the bindings array; slots 0 to
        // 2 are the tagged root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inviteInquiryScreen_gl_left, 3);
        sViewsWithIds.put(R.id.inviteInquiryScreen_gl_right, 4);
        sViewsWithIds.put(R.id.inviteInquiryScreen_imageView, 5);
        sViewsWithIds.put(R.id.childAgeRangeScreen_textView_title, 6);
        sViewsWithIds.put(R.id.childAgeRangeScreen_textView_sub_title, 7);
        sViewsWithIds.put(R.id.childAgeRangeScreen_textView_sub_title_seconds, 8);
    }
    /**
     * Bit 0x1 marks a new fragment and 0x4 a full invalidation; every bit is set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public InviteInquiryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the tagged root and two buttons plus the six id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteInquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (CustomFontTextView) bindings[7]
                , (CustomFontTextView) bindings[8]
                , (CustomFontTextView) bindings[6]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (ImageView) bindings[5]
        );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        inviteClickListener = new ClickHandler(this, 2);
        continueClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 makes executeBindings attach the listeners, so this is what the first pass
            // needs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable ActionListener Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No block in executeBindings tests 0x1; the new fragment is used on the next tap
            // without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TermsRegistrationViewModel termsRegistrationViewModel) {
        // Stores the view model without marking a dirty bit or requesting a rebind.
        this.mViewModel = termsRegistrationViewModel;
    }

    @Override
    public final void onClick(int clickHandlerId, View positiveButton) {
        // A null fragment makes either tap do nothing.
        switch(clickHandlerId) {
            case 1: {
                ActionListener fragment = this.mFragment;
                boolean inquiryFragmentNull = fragment != null;
                if (inquiryFragmentNull) {
                    fragment.onCancel();
                }
                break;
            }
            case 2: {
                ActionListener okay = this.mFragment;
                boolean okayButtonNull = okay != null;
                if (okayButtonNull) {
                    okay.onDone();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long termsRegistrationViewModelJavaLangObjectNullObjectJavaLangObjectNull = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during this pass triggers
            // a fresh one.
            termsRegistrationViewModelJavaLangObjectNullObjectJavaLangObjectNull = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((termsRegistrationViewModelJavaLangObjectNullObjectJavaLangObjectNull & 0x4L) != 0) {
            this.positiveButton.setOnClickListener(this.continueClickListener);
            this.negativeButton.setOnClickListener(this.inviteClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
