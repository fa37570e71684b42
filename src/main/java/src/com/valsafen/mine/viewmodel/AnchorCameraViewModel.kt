/*
 * Holds the state for an anchor camera screen: compressPhoto hands a captured image URI to
 * CompressPhotoTask on the IO dispatcher, then publishes the resulting LocalMedia through media
 * and sets the inherited loading flag before and after the work. triple and loading2 are separate
 * LiveData streams that callers fill through postTriple and startLoading. anchorDir is read by
 * CompressPhotoTask as its output folder.
 */
package com.valsafen.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PathUtils
import com.valsafen.base.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnchorCameraViewModel(val app: Application) : BaseViewModel() {
    private val tag = AnchorCameraViewModel::class.java.simpleName
    /**
     * Ends with a separator so it names a directory; CompressPhotoTask creates it if needed and
     * writes the compressed files into it.
     */
    val anchorDir = PathUtils.getExternalAppDataPath() + File.separator + "anchor" + File.separator

    private val mutableTriple = MutableLiveData<Triple<String,String,Int>>()
    val triple: LiveData<Triple<String,String,Int>> = mutableTriple

    private val mutableLoading2 = MutableLiveData<Boolean>()
    val loading2: LiveData<Boolean> = mutableLoading2

    private val mutableMedia = MutableLiveData<LocalMedia>()
    val media: LiveData<LocalMedia> = mutableMedia


    fun compressPhoto(uri: String, lensFacing: Int) {
        mutableLoading.postValue(true)
        viewModelScope.launch {
            val localMedia = withContext(Dispatchers.IO) {
                CompressPhotoTask(lensFacing, this@AnchorCameraViewModel, uri).execute()
            }
            // Loading is cleared even when the task fails, but media is only posted for a non-null
            // result, so observers never receive null.
            mutableLoading.postValue(false)
            localMedia?.let {
                mutableMedia.postValue(it)
            }
        }
    }

    /**
     * Omitted arguments post an empty uri and position -1.
     */
    fun postTriple(tag:String,uri:String="",position:Int=-1){
        mutableTriple.postValue(Triple(tag,uri,position))
    }

    fun startLoading(){
        mutableLoading2.postValue(true)
    }
}
