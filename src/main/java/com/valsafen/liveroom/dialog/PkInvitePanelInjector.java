/*
 * Declares one inject method taking a PkInvitePanelDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PkInvitePanelInjector {
  void inject(PkInvitePanelDialogFragment pkInvitePanelDialogFragment);
}
