/*
 * Contract through which a component injects members into a GiftDisplayChallengeDialog.
 */
package com.lib.live.dialog;

public interface GiftDisplayChallengeInjector {
  void injectGiftDisplayChallengeDialog(GiftDisplayChallengeDialog giftDisplayChallengeDialog);
}
