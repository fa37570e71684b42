/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.valsafen.network.business.entity.main

class ResetGuestTimerEvent {

}
