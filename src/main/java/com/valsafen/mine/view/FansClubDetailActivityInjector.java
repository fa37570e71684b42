/*
 * One-method contract for injecting dependencies into a FansClubDetailActivity instance.
 */
package com.valsafen.mine.view;

public interface FansClubDetailActivityInjector {
  void inject(FansClubDetailActivity fansClubDetailActivity);
}
