/*
 * The one call through which the component fills a UserGameFragment's injected members.
 */
package com.valsafen.mine.view.fragment;

/**
 * Implemented by the component. Hilt_UserGameFragment casts its component to this type before
 * injecting.
 */
public interface UserGameFragmentInjector {
  void inject(UserGameFragment userGameFragment);
}
