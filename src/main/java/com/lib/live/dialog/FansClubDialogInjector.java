/*
 * Contract through which a component injects members into a FansClubDialogFragment.
 */
package com.lib.live.dialog;

public interface FansClubDialogInjector {
  void injectFansClubDialog(FansClubDialogFragment fansClubDialogFragment);
}
