/*
 * Has no fields, so only its type carries meaning to receivers.
 */
package com.valsafen.liveroom.entity.event

class LianmaiCountEvent {
}
