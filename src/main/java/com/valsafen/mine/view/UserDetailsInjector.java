/*
 * Hilt_UserDetailsActivity casts its generated component to this type to inject itself.
 */
package com.valsafen.mine.view;

public interface UserDetailsInjector {
  void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity);
}
