/*
 * Holds a fixed name plus a mutable language description and download flag.
 */
package com.valsafen.network.business.entity.game

data class TranslateModel(
    val name: String,
    var languageDesc: String,
    var download: Boolean,
)
