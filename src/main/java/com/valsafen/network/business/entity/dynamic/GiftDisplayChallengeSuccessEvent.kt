/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.valsafen.network.business.entity.dynamic

class GiftDisplayChallengeSuccessEvent
