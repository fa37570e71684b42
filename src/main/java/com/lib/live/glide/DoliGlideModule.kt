package com.lib.live.glide

import com.bumptech.glide.module.AppGlideModule
/**
 * Glide 自定义模块
 */
class DoliGlideModule : AppGlideModule()
