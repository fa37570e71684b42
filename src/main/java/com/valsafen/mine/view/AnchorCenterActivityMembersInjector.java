/*
 * Keeps providers for an AnchorContributeAdapter and a RewardsAdapter, and offers static setters
 * that assign a caller-supplied adapter directly onto an AnchorCenterActivity's fields.
 */
package com.valsafen.mine.view;


import app.mine.adapter.AnchorContributeAdapter;
import app.mine.adapter.RewardsAdapter;

import javax.inject.Provider;

public final class AnchorCenterActivityMembersInjector {
  public final Provider<AnchorContributeAdapter> userContributionAdapterProvider;

  public final Provider<RewardsAdapter> rewardsAdapterProvider;

  public AnchorCenterActivityMembersInjector(
      Provider<AnchorContributeAdapter> userContributionAdapterProvider,
      Provider<RewardsAdapter> rewardsAdapterProvider) {
    this.userContributionAdapterProvider = userContributionAdapterProvider;
    this.rewardsAdapterProvider = rewardsAdapterProvider;
  }

  /**
   * This setter is static, so it needs no injector instance. A null instance throws
   * NullPointerException, while a null adapter is simply stored. The adapter lands in the
   * userContributionAdapter field.
   */
  public static void injectUserContributionAdapter(AnchorCenterActivity instance,
      AnchorContributeAdapter userContributionAdapter) {
    instance.userContributionAdapter = userContributionAdapter;
  }

  public static void injectRewardsAdapter(AnchorCenterActivity instance,
      RewardsAdapter rewardsAdapter) {
    instance.rewardsAdapter = rewardsAdapter;
  }
}
