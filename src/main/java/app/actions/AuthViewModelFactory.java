/*
 * Builds an ActionsViewModel from the application and web client given at construction, whatever
 * model class is requested.
 */
package app.actions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.NoSuchElementException;

public final class AuthViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public AuthViewModelFactory(Application application, AuthWebViewClient component) {
    this.application = application;
    this.component = component;
  }

  public final Application application;
  public final AuthWebViewClient component;

  @NonNull
  @Override
  public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    try {
      ActionsViewModel model = new ActionsViewModel(application, component);
      // The cast is unchecked, so it succeeds here for any modelClass.
      return (T) model;
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure in construction is printed, then rethrown as an unchecked
      // NoSuchElementException that carries only the original message.
      throw new NoSuchElementException(e.getMessage());
    }
  }
}
