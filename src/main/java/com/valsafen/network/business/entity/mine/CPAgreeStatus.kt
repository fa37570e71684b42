package com.valsafen.network.business.entity.mine

/**
 * This is a plain class, so instances compare by identity. Its defaults mean locked, no unlock
 * offer and an empty price.
 */
class CPAgreeStatus (
    var boolHasUnlockedPosition: Boolean=false, //是否已经解锁立绘位置 ,true 已解锁. false 未解锁
    var boolNeedUnlockPosition : Boolean=false,  //是否展示花钱解锁立绘位置
    var unlockPrice : String = ""   //解锁立绘位置花的钱
)
