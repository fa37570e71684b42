/*
 * Holds constant integer identifiers in nested holder classes, four under raw and one under
 * string, for other code to reference.
 */
package com.valsafen.network;

public final class R {

  /**
   * Private constructors here and in each nested class stop instantiation, so only the static
   * constants are used.
   */
  private R() {}

  public static final class raw {

    public static final int amazonrootca1 = 2131820544;
    public static final int amazonrootca2 = 2131820545;
    public static final int amazonrootca3 = 2131820546;
    public static final int amazonrootca4 = 2131820547;

    private raw() {}
  }

  public static final class string {

    public static final int network_error = 2131887144;

    private string() {}
  }
}
