/*
 * Share payload for a game that adds nullable, mutable game fields to BaseShareModel.
 */
package com.valsafen.im.service.model

class GameShareModel : BaseShareModel() {

    var gameId: String? = null
    var gamePic: String? = null
    var gameIdentifier: String? = null
    var title: String? = null
    var gameName: String? = null

}
