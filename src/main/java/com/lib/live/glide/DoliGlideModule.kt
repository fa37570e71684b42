package com.lib.live.glide

import l0.a_2

/**
 * Glide 自定义模块
 */
class DoliGlideModule : a_2()
