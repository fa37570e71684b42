/*
 * Builds a fresh DynamicCommentAdapter each time it is invoked as a no-argument function.
 */
package com.ixsafen.dynamic.activity

import com.ixsafen.dynamic.adapter.DynamicCommentAdapter

/**
 * 动态评论Adapter的创建办法
 */
object DynamicAdapterFactory : Function0<DynamicCommentAdapter> {
    override fun invoke(): DynamicCommentAdapter = DynamicCommentAdapter()
}
