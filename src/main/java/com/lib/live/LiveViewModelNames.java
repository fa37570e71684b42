/*
 * Holds one non-instantiable lookup that returns the fully qualified view-model class name as a
 * string.
 */
package com.lib.live;

public final class LiveViewModelNames {

	private LiveViewModelNames() {}

	public static String getLiveViewModelClassName() {
		return "com.lib.live.LiveCommonViewModel";
	}
}
