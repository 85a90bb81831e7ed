/*
 * Supplies BioPushViewModel instances to a ViewModelProvider, giving each one the same context,
 * PinPushValidator and OAuth map.
 */
package bio.push;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class BioPushViewModelFactory implements ViewModelProvider.Factory {

  public final Map<String, String> oauthParams;
  public final PushService pushService;
  public final Context context;

  /**
   * The raw Map is stored without a type check as Map<String, String>; the ViewModel later adds
   * keys to this same instance.
   */
  public BioPushViewModelFactory(Context context,
      PinPushValidator pushService, Map oauthParams) {
    this.context = context;
    this.pushService = pushService;
    this.oauthParams = oauthParams;
  }

  /**
   * Whatever class is requested, a BioPushViewModel is built, and the cast is unchecked.
   */
  @Override public <T extends ViewModel> T create(Class<T> modelClass) {
    //noinspection unchecked
    return (T) new BioPushViewModel(context, pushService, oauthParams);
  }
}
