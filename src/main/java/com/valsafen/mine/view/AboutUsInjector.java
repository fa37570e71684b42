/*
 * Single-method interface that receives an AboutUsActivity for injection.
 */
package com.valsafen.mine.view;

public interface AboutUsInjector {
  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
