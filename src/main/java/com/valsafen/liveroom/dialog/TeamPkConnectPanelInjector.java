/*
 * Declares one inject method taking a TeamPkConnectPanelDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface TeamPkConnectPanelInjector {
  void inject(TeamPkConnectPanelDialogFragment teamPkConnectPanelDialogFragment);
}
