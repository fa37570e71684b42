/*
 * Carries no data; not a data class, so instances compare by identity.
 */
package com.valsafen.common.model

class GameTabEvent
