/*
 * Static setters that write their argument straight into an AnchorCenterActivity field: the
 * RewardsAdapter into rewardsAdapter and the AnchorContributeAdapter into userContributionAdapter.
 */
package com.valsafen.mine.view;

import app.mine.adapter.AnchorContributeAdapter;
import app.mine.adapter.RewardsAdapter;

// Assigns the injected adapter fields of the activity.
public abstract class AnchorCenterFieldInjector {
  public static void injectPresenter(AnchorCenterActivity instance, RewardsAdapter presenter) {
    instance.rewardsAdapter = presenter;
  }

  public static void injectRepository(AnchorCenterActivity instance,
      AnchorContributeAdapter repository) {
    instance.userContributionAdapter = repository;
  }
}
