/*
 * Dagger factory that builds a new CarouselViewModel on each get() from the Application that
 * appProvider supplies.
 */
package carousel;

import dagger.internal.Factory;
import android.app.Application;
import javax.inject.Provider;

/**
 * Builds CarouselViewModel from its @Inject constructor; every get() makes a new instance.
 */
public final class CarouselViewModel_Factory implements Factory<CarouselViewModel> {
  private final Provider<Application> appProvider;

  public CarouselViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CarouselViewModel get() {
    // Nothing is cached, so two calls give two instances.
    return newInstance(appProvider.get());
  }

  public static CarouselViewModel_Factory create(Provider<Application> appProvider) {
    return new CarouselViewModel_Factory(appProvider);
  }

  public static CarouselViewModel newInstance(Application app) {
    return new CarouselViewModel(app);
  }
}
