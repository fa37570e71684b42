/*
 * Single-method interface that receives a BackpackActivity for injection.
 */
package com.valsafen.mine.view;

public interface BackpackInjector {
  void injectBackpackActivity(BackpackActivity backpackActivity);
}
