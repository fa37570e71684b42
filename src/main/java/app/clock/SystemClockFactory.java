/*
 * Provider that hands out the system clock from Clocks, with one shared factory instance returned
 * by create().
 */
package app.clock;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemClockFactory implements Provider {
  @Override
  public Clock get() {
    return provideSystemClock();
  }

  public static SystemClockFactory create() {
    return SystemClockFactory.InstanceHolder.getInstance();
  }

  public static Clock provideSystemClock() {
    // Throws a NullPointerException with this message if Clocks.systemClock() returns null; each
    // call builds a new clock.
    return (Clock) Preconditions.checkNotNull(Clocks.systemClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public abstract static class InstanceHolder {
    public static final SystemClockFactory INSTANCE = new SystemClockFactory();

    public static SystemClockFactory getInstance() {
      return INSTANCE;
    }
  }
}
