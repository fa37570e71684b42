/*
 * Single-method interface that receives a FollowsActivity for injection.
 */
package com.valsafen.mine.view;

public interface FollowsInjector {
  void injectFollowsActivity(FollowsActivity followsActivity);
}
