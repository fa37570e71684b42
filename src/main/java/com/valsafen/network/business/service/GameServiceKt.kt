@file:JvmName("GameServiceKt")

package com.valsafen.network.business.service

//游戏信息
const val API_GAME_INFO = "api/game/common/getBasicInfo"

//获取游戏列表
const val API_GAME_GET_ALL_GAME = "api/game/banner/getAllGameList"

//获取游戏的banner列表
const val API_GAME_BANNER = "api/game/banner/getBannerList"

//获取游戏中心主页数据
const val API_GAME_CENTER = "api/game/gameCenter/getGameCenterMainPage"

//获取游戏中心游戏列表
const val API_GAME_TAB = "api/game/gameCenter/getGameList"

//获取热门游戏游戏信息
const val API_HOT_GAME_INFO = "api/game/hotGame/getGameInfo"
