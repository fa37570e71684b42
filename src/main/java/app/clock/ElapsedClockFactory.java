/*
 * Provider that hands out the elapsed clock from Clocks, with one shared factory instance returned
 * by create().
 */
package app.clock;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ElapsedClockFactory implements Provider {
  @Override
  public Clock get() {
    return provideElapsedClock();
  }

  public static ElapsedClockFactory create() {
    return ElapsedClockFactory.InstanceHolder.getInstance();
  }

  public static Clock provideElapsedClock() {
    // Throws a NullPointerException with this message if Clocks.elapsedClock() returns null; each
    // call builds a new clock.
    return (Clock) Preconditions.checkNotNull(Clocks.elapsedClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public abstract static class InstanceHolder {
    public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();

    public static ElapsedClockFactory getInstance() {
      return INSTANCE;
    }
  }
}
