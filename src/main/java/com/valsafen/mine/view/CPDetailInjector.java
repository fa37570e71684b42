/*
 * Single-method interface that receives a CPDetailActivity for injection.
 */
package com.valsafen.mine.view;

public interface CPDetailInjector {
  void injectCPDetailActivity(CPDetailActivity cPDetailActivity);
}
