/*
 * Hands out one shared factory through a lazily initialized holder class, while each get()
 * constructs a new ProvidedInstance.
 */
package app.di;

import dagger.internal.Factory;

public final class ProvidedInstanceFactory implements Factory<ProvidedInstance> {

  @Override
  public ProvidedInstance get() {
    return provideInstance();
  }

  public static ProvidedInstance provideInstance() {
    return new ProvidedInstance();
  }

  public static ProvidedInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this class on the first create() call, which makes the lazy setup
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ProvidedInstanceFactory INSTANCE = new ProvidedInstanceFactory();
  }
}
