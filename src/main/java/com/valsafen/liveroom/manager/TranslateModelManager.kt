/*
 * Manages ML Kit on-device translation models for a language code through a lazily created
 * singleton. Each method builds a TranslateRemoteModel for the language and starts an asynchronous
 * Task. Only downloadModel and checkModelDownloaded report a result, through the ValueCallback
 * passed in; prepareModel and fetchDownloadedModels attach empty listeners and report nothing.
 */
package com.valsafen.liveroom.manager

import android.webkit.ValueCallback
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel

class TranslateModelManager private constructor() {
    private val tag = "TranslateModelManager"
    private val modelManager = RemoteModelManager.getInstance()

    /**
     * 准备语言
     *
     */
    fun prepareModel(language: String) {
        val modelRequest =
            TranslateRemoteModel.Builder(language).build()

        // Removes any downloaded copy of the model for this language; neither success nor failure
        // is reported.
        modelManager.deleteDownloadedModel(modelRequest)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    /**
     * 下载语言
     *
     */
    fun downloadModel(language: String, call: ValueCallback<Boolean>) {
        val modelRequest =
            TranslateRemoteModel.Builder(language).build()

        // With requireWifi, ML Kit holds the download until the device is on Wi-Fi, so the
        // callback may arrive late.
        val conditions = DownloadConditions
            .Builder()
            .requireWifi()
            .build()

        // Exactly one outcome reaches call: false from the failure listener, true from the success listener.
        modelManager.download(modelRequest,conditions)
            .addOnFailureListener {
                call.onReceiveValue(false)
                it.message
            }.addOnSuccessListener { call.onReceiveValue(true) }
    }

    fun fetchDownloadedModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener {
            }
            .addOnFailureListener { }
    }


    /**
     * check download model
     *
     */
    fun checkModelDownloaded(language: String, call: ValueCallback<Boolean>) {
        val modelRequest =
            TranslateRemoteModel.Builder(language).build()

        // Only the success listener reports to call, so call is invoked only when that handler fires.
        modelManager.isModelDownloaded(modelRequest).addOnSuccessListener {
            // it is true when the model is already on the device.
            call.onReceiveValue(it)
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the instance is built on the first
         * getInstance call and concurrent first calls receive the same object.
         */
        private val instance = lazy { TranslateModelManager() }

        fun getInstance(): TranslateModelManager {
            return instance.value
        }
    }
}
