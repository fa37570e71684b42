package app.clock;

/** A clock that uses the millisecond granularity of a system time source. */
public class SystemClock2 implements Clock {
  @Override
  public long currentTimeMillis() {
    // Wall-clock time, so it can jump when the device time changes.
    return System.currentTimeMillis();
  }
}
