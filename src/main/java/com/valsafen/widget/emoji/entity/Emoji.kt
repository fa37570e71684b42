/*
 * One emoji group parsed from the JSON asset, holding its expression items.
 */
package com.valsafen.widget.emoji.entity

data class Emoji(
    val eid: Int,
    val fileName: String,
    val icon: String,
    val name: String,
    val type: Int,
    val zipPath: String,
    val expressionList: List<EmojiItem>
)
