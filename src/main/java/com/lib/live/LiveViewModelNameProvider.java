package com.lib.live;

public final class LiveViewModelNameProvider implements a9.a<String> {

	public static String getLiveViewModelClassName() {
		// get() returns this same value, so both paths agree.
		return z8.e_2.e(LiveViewModelNames.getLiveViewModelClassName());
	}

	@Override
	public String get() {
		return getLiveViewModelClassName();
	}
}
