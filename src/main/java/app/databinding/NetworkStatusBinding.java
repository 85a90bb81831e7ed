/*
 * Holds a status icon and text plus a protected NetworkStatusDisplay slot; HistoryBindingImpl
 * calls setNetworkStatus whenever its display bits are dirty, possibly with null when it has no
 * view model or value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class NetworkStatusBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView statusIcon;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView statusText;

  protected com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay mNetworkStatus;

  protected NetworkStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusIcon, CustomFontTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  public abstract void setNetworkStatus(NetworkStatusDisplay networkStatus);
}
