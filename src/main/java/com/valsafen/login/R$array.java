/*
 * Holds the generated Android resource id for the login_snap_connect_scopes array, and the class
 * cannot be instantiated.
 */
package com.valsafen.login;

public final class R$array {
  public static final int login_snap_connect_scopes = 0x7f030000;

  private R$array() {
  }
}
