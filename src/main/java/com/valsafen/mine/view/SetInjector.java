/*
 * Single-method interface that receives a SetActivity for injection.
 */
package com.valsafen.mine.view;

public interface SetInjector {
  void injectSetActivity(SetActivity setActivity);
}
