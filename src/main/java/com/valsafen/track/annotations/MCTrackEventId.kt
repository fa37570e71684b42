/*
 * Marks parameters that take event ids; source retention leaves no trace at runtime.
 */
package com.valsafen.track.annotations

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class MCTrackEventId
