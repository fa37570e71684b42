/*
 * Sets the given LiveManagerAdapter directly on a ManagerDialogFragment's liveManagerAdapter
 * field, replacing whatever value it held.
 */
package com.valsafen.liveroom.dialog;

import app.liveroom.adapter.LiveManagerAdapter;

public abstract class ManagerDialogBinder {
  public static void bind(ManagerDialogFragment managerDialogFragment,
      LiveManagerAdapter liveManagerAdapter) {
    managerDialogFragment.liveManagerAdapter = liveManagerAdapter;
  }
}
