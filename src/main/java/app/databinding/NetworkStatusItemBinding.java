/*
 * Binds a network status row from a NetworkStatusDisplay that supplies three resource ids: a
 * string, a drawable and a color. executeBindings reads the ids and treats each id of 0 as absent.
 * In that case it falls back to empty text, the ic_success drawable or the white color, then sets
 * the icon, the text and the root's background. Resources are resolved only for nonzero ids, which
 * are tracked by choice bits added to the local copy of the flags. The setter uses bit 0x1 and
 * invalidateAll uses 0x2, so the mask 0x3 covers both.
 */
package app.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.geo.ViewBindingAdaptersKt;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay;
import androidx.appcompat.content.res.AppCompatResources;

public class NetworkStatusItemBinding extends NetworkStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NetworkStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the icon at 1 and the text at 2, all found by binding
        // tags since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NetworkStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            );
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNetworkStatus(NetworkStatusDisplay NetworkStatus) {
        this.mNetworkStatus = NetworkStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter racing with this
            // pass sets a fresh bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay networkStatus = this.mNetworkStatus;
        int networkStatusText = 0;
        int networkStatusIcon = 0;
        int networkStatusColor = 0;
        boolean networkStatusTextZero = false;
        boolean networkStatusIconZero = false;
        boolean networkStatusColorZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null status all three ids stay 0, so every fallback applies: a white
                // background, the ic_success icon and empty text.
                if (networkStatus != null) {
                    // read networkStatus.text
                    networkStatusText = networkStatus.getText();
                    // read networkStatus.icon
                    networkStatusIcon = networkStatus.getIcon();
                    // read networkStatus.color
                    networkStatusColor = networkStatus.getColor();
                }
            // a resource id of 0 falls back to a default value
            networkStatusTextZero = networkStatusText == 0;
            networkStatusIconZero = networkStatusIcon == 0;
            networkStatusColorZero = networkStatusColor == 0;

            // Each pair of bits records one choice in the local copy only: 0x80 or 0x40 for the
            // text, 0x20 or 0x10 for the icon, and 0x8 or 0x4 for the color. The lookups below
            // test the bits for nonzero ids.
            if((dirtyFlags & 0x3L) != 0) {
                if(networkStatusTextZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(networkStatusIconZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(networkStatusColorZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String networkStatusTextString = null;
        int networkStatusColorValue = 0;
        Drawable networkStatusIconDrawable = null;
        // Resolving only nonzero ids keeps getString, getColor and getDrawable from being handed
        // id 0, which names no resource and would throw Resources.NotFoundException.
        if ((dirtyFlags & 0x40L) != 0) {
            networkStatusTextString = getRoot().getContext().getString(networkStatusText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Context.getColor requires API level 23 or newer.
            networkStatusColorValue = getRoot().getContext().getColor(networkStatusColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            networkStatusIconDrawable = getRoot().getContext().getDrawable(networkStatusIcon);
        }

        int colorIcon = 0;
        Drawable statusIconDrawable = null;
        java.lang.String statusTextValue = null;
        // Example: a status with a text id and an icon id set but a color of 0 shows its own
        // string and drawable over a white background.
        if ((dirtyFlags & 0x3L) != 0) {
            if(networkStatusColorZero) {
                    // The fallback color comes from the root view's resources, not from the status
                    // object.
                    colorIcon = ViewDataBinding.getColorFromResource(this.mboundView0, R.color.white);
            }
            else {
                    colorIcon = networkStatusColorValue;
            }
            if(networkStatusIconZero) {
                    statusIconDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_success);
            }
            else {
                    statusIconDrawable = networkStatusIconDrawable;
            }
            if(networkStatusTextZero) {
                    statusTextValue = "";
            }
            else {
                    statusTextValue = networkStatusTextString;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdaptersKt.setImageViewDrawable(this.statusIcon, statusIconDrawable);
            // The resolved color int is wrapped in a ColorDrawable and set as the root's
            // background, so the whole row is tinted, not just the icon.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorIcon));
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
