/*
 * Dagger factory that asks appProvider for an Application on each get() and passes it to the
 * constructor.
 */
package carousel;

import dagger.internal.Factory;
import android.app.Application;
import javax.inject.Provider;

/**
 * Builds CarouselListViewModel from its @Inject constructor; every get() makes a new instance.
 */
public final class CarouselListViewModel_Factory implements Factory<CarouselListViewModel> {
  private final Provider<Application> appProvider;

  public CarouselListViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CarouselListViewModel get() {
    // A new view model is built on every call; nothing is cached.
    return newInstance(appProvider.get());
  }

  public static CarouselListViewModel_Factory create(Provider<Application> appProvider) {
    return new CarouselListViewModel_Factory(appProvider);
  }

  /**
   * Lets generated code build one directly once it already holds the Application.
   */
  public static CarouselListViewModel newInstance(Application app) {
    return new CarouselListViewModel(app);
  }
}
