/*
 * Holds one notification record as a mutable data class. The string fields have no defaults, so
 * callers must supply them, while ids, flags and times default to zero or false.
 */
package com.valsafen.network.business.entity.dynamic

/**
 * Both list fields stay null unless set. Equality and hashCode cover every field, so changing any
 * field after hashing changes the result.
 */
data class DynamicNotifyBean(
    var id: Int = 0,
    var uid: Int = 0,
    var avatar: String,
    var nickName: String,
    var gender: Int = 0,
    var fatherType: String,
    var sonType: String,
    var content: String,
    var dynamicContent: String,
    var dynamicMedia: List<String>? = null,
    var dynamicId: String,
    var commentId: String,
    var replyId: Int = 0,
    var like: Boolean = false,
    var comment: Boolean = false,
    var reply: Boolean = false,
    var at: Boolean = false,
    var selfDynamicComment: Boolean = false,
    var delete: Boolean = false,
    var addTime: Long = 0L,
    var time: Long = 0L,
    var atUidList: List<DynamicAtUidListBean>? = null,
    var story: Boolean = false
)
