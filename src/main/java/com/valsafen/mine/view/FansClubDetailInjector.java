/*
 * Single-method interface that receives a FansClubDetailActivity for injection.
 */
package com.valsafen.mine.view;

public interface FansClubDetailInjector {
  void injectFansClubDetailActivity(FansClubDetailActivity fansClubDetailActivity);
}
