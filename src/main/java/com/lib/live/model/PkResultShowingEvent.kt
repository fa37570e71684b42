/*
 * Event that carries whether the PK result is currently showing.
 */
package com.lib.live.model

data class PkResultShowingEvent(val isShowing: Boolean)
