/*
 * Class with no fields, so only its type carries meaning.
 */
package com.valsafen.liveroom.entity.event

class PKDisconnectEvent
