package com.valsafen.widget.emoji;

/**
 * 用于区分 EmojiReplacementSpan 构造方法的标记类
 */
public final class EmojiTagMarker {
}
