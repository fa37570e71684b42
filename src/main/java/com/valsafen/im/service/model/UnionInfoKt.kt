/*
 * Defines the integer codes for union message types and a whitelist array of them. filter()
 * returns a UnionWrapInfo unchanged when its unionType is in that array and null otherwise, so
 * callers can drop unknown types with a null check. JvmName sets the Java class name for these
 * top-level members to UnionInfoKt.
 */
@file:JvmName("UnionInfoKt")

package com.valsafen.im.service.model

//邀请工会主播
const val UNION_UNION_ANCHOR = 1
//工会邀请主播结果
const val UNION_ADMIN_ANCHOR = 2
//工会解除主播绑定通知
const val UNION_ANCHOR_EXPEL = 3
//工会同意主播绑定结果
const val UNION_ANCHOR_PASS = 4
//工会拒绝主播绑定结果
const val UNION_ANCHOR_REFUSE = 5
//主播申请加入工会
const val UNION_ANCHOR_JOINS = 6
//主播申请加入工会结果
const val UNION_ANCHOR_REFUSE_JOINS = 7
/**
 * 管理员绑定主播结果
 */
const val UNION_ADMIN_BIND_ANCHOR = 8
/**
 * 老板邀请老板
 */
const val UNION_INVITE_BOSS = 21
/**
 * 老板申请加入老板(老板邀请老板)结果
 */
const val UNION_BOSS_JOINS_BOSS = 22
/**
 * 老板解除管理绑定
 */
const val UNION_BOSS_UNBIND_MANAGE = 24
/**
 * 老板解除老板
 */
const val UNION_BOSS_UNBIND_BOSS = 25
/**
 * 新老板申请管理解除绑定老板
 */
const val UNION_BOSS_JOIN_MANAGE = 26
/**
 * 老板转让结果
 */
const val UNION_BOSS_TRANSFER = 27
/**
 * 老老板转让结果
 */
const val UNION_OLD_UNION_PASS = 28
/**
 * Refusal counterpart of UNION_OLD_UNION_PASS.
 */
const val UNION_OLD_UNION_REFUSE = 29
/**
 * 老板运营挖人结果
 */
const val UNION_OPERATION_PASS = 30
/**
 * Refusal counterpart of UNION_OPERATION_PASS.
 */
const val UNION_OPERATION_REFUSE = 31
/**
 * 老新老板劫持同意
 */
const val UNION_NEW_UNION_PASS = 32
/**
 * 老新老板劫持拒绝
 */
const val UNION_NEW_UNION_REFUSE = 33

/**
 * 老板邀请用户加入工会
 */
const val UNION_INVITE_JOIN = 35
/**
 * 自己申请UNION加入工会通过
 */
const val UNION_APPLY_PASS = 36
/**
 * 自己申请UNION加入工会拒绝
 */
const val UNION_APPLY_REJECT = 37
const val UNION_INVITE_USER = 38

/**
 * Codes 9 to 20, 23 and 34 are not in this array, so filter rejects them. A new code must be added
 * here as well as declared above.
 */
val unionMessageTypeArray =
    arrayOf(
        UNION_UNION_ANCHOR, UNION_ADMIN_ANCHOR, UNION_ANCHOR_EXPEL, UNION_ANCHOR_PASS,
        UNION_ANCHOR_REFUSE, UNION_ANCHOR_JOINS, UNION_ANCHOR_REFUSE_JOINS, UNION_ADMIN_BIND_ANCHOR,
        UNION_INVITE_BOSS, UNION_BOSS_JOINS_BOSS, UNION_BOSS_UNBIND_MANAGE, UNION_BOSS_UNBIND_BOSS,
        UNION_BOSS_JOIN_MANAGE, UNION_BOSS_TRANSFER, UNION_OLD_UNION_PASS, UNION_OLD_UNION_REFUSE,
        UNION_OPERATION_PASS, UNION_OPERATION_REFUSE, UNION_NEW_UNION_PASS, UNION_NEW_UNION_REFUSE,
        UNION_INVITE_JOIN, UNION_APPLY_PASS, UNION_APPLY_REJECT, UNION_INVITE_USER
    )

/**
 * Does a linear contains over the 24 entries. For example, unionType 23 gives null, while 22 gives
 * the same instance back.
 */
fun UnionWrapInfo.filter(): UnionWrapInfo? {
    return if (unionMessageTypeArray.contains(unionType)) this else null
}
