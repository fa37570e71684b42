/*
 * Contract through which a component injects members into a FansClubEditDialogFragment.
 */
package com.lib.live.dialog;

public interface FansClubEditDialogInjector {
  void injectFansClubEditDialog(FansClubEditDialogFragment fansClubEditDialogFragment);
}
