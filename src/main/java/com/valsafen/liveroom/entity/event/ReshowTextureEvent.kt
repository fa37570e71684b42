/*
 * Class with no fields, so two instances differ only by identity, not by content.
 */
package com.valsafen.liveroom.entity.event

class ReshowTextureEvent
