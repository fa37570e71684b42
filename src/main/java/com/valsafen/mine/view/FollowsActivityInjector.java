/*
 * One-method contract for injecting dependencies into a FollowsActivity instance.
 */
package com.valsafen.mine.view;

public interface FollowsActivityInjector {
  void inject(FollowsActivity followsActivity);
}
