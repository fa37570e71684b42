package com.valsafen.liveroom.manager

import android.webkit.ValueCallback

/**
 * Single instance per process, obtained through getInstance().
 */
class TranslateModelManager private constructor() {
    private val tag = "TranslateModelManager"
    private val modelManager = hc.d.d()

    /**
     * 准备语言
     *
     */
    fun prepareModel(language: String) {
        val modelRequest =
            nc.b_2.a_2(language).a()

        modelManager.a(modelRequest)
            .f { }
            .d { }
    }

    /**
     * 下载语言
     *
     */
    fun downloadModel(language: String, call: ValueCallback<Boolean>) {
        val modelRequest =
            nc.b_2.a_2(language).a()

        val conditions = hc.b_2
            .a_2()
            .b()
            .a()

        // Exactly one outcome reaches call: false from the d handler, true from the b handler.
        modelManager.b(modelRequest,conditions)
            .d {
                call.onReceiveValue(false)
                it.message
            }.b { call.onReceiveValue(true) }
    }

    fun fetchDownloadedModels() {
        modelManager.c(nc.b_2::class.java)
            .f {
            }
            .d { }
    }


    /**
     * check download model
     *
     */
    fun checkModelDownloaded(language: String, call: ValueCallback<Boolean>) {
        val modelRequest =
            nc.b_2.a_2(language).a()

        // Only the f handler reports to call, so call is invoked only when that handler fires.
        modelManager.e(modelRequest).f {
            call.onReceiveValue(it)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val instance = lazy { TranslateModelManager() }

        fun getInstance(): TranslateModelManager {
            return instance.value
        }
    }
}
