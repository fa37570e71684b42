/*
 * Single-method interface that receives an AnchorCertificationActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorCertificationInjector {
  void injectAnchorCertificationActivity(
      AnchorCertificationActivity anchorCertificationActivity);
}
