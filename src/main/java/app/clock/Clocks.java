/*
 * Static factories that return a new system-time or elapsed-time clock on each call.
 */
package app.clock;

public abstract class Clocks {

  public static Clock systemClock() {
    return new SystemClock2();
  }

  public static Clock elapsedClock() {
    return new ElapsedClock();
  }
}
