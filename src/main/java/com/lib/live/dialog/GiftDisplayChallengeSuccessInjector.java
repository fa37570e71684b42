/*
 * Contract through which a component injects members into a GiftDisplayChallengeSuccessDialog.
 */
package com.lib.live.dialog;

public interface GiftDisplayChallengeSuccessInjector {
  void injectGiftDisplayChallengeSuccessDialog(
      GiftDisplayChallengeSuccessDialog giftDisplayChallengeSuccessDialog);
}
