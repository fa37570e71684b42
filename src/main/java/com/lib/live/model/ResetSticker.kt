package com.lib.live.model

// 贴纸重置
class ResetSticker
