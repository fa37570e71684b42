package com.lib.live.model

// 基础美颜重置
class ResetBasicBeauty
