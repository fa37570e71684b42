/*
 * Dagger string factory whose get and static method both return LiveViewModelNames' class name,
 * rejecting null with an exception.
 */
package com.lib.live;

import dagger.internal.Preconditions;

public final class LiveViewModelNameProvider implements dagger.internal.Factory<String> {

	public static String getLiveViewModelClassName() {
		return Preconditions.checkNotNullFromProvides(LiveViewModelNames.getLiveViewModelClassName());
	}

	@Override
	public String get() {
		return getLiveViewModelClassName();
	}
}
