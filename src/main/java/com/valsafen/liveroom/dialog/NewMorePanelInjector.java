/*
 * Declares one inject method taking a NewMorePanelDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface NewMorePanelInjector {
  void inject(NewMorePanelDialogFragment newMorePanelDialogFragment);
}
