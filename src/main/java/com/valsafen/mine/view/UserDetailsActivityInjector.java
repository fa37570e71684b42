/*
 * One-method contract for injecting dependencies into a UserDetailsActivity instance.
 */
package com.valsafen.mine.view;

public interface UserDetailsActivityInjector {
  void inject(UserDetailsActivity userDetailsActivity);
}
