/*
 * Contract through which a component injects members into a GiftDisplayChallengeRecordDialog.
 */
package com.lib.live.dialog;

public interface GiftDisplayChallengeRecordInjector {
  void injectGiftDisplayChallengeRecordDialog(
      GiftDisplayChallengeRecordDialog giftDisplayChallengeRecordDialog);
}
