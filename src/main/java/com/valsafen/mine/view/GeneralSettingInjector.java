/*
 * Single-method interface that receives a GeneralSettingActivity for injection.
 */
package com.valsafen.mine.view;

public interface GeneralSettingInjector {
  void injectGeneralSettingActivity(GeneralSettingActivity generalSettingActivity);
}
