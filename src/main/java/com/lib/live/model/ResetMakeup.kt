package com.lib.live.model

// 美妆重置
class ResetMakeup
