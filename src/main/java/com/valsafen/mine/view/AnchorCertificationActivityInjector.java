/*
 * One-method contract for injecting dependencies into an AnchorCertificationActivity instance.
 */
package com.valsafen.mine.view;

public interface AnchorCertificationActivityInjector {
  void inject(AnchorCertificationActivity anchorCertificationActivity);
}
