/*
 * View model for the anchor camera screen that compresses a captured photo and passes screen
 * events to the UI through LiveData. compressPhoto reads the EXIF orientation when lensFacing is
 * 0, then compresses the image with Luban into anchorCompressPath on the IO dispatcher. It writes
 * that orientation back onto the compressed file and posts a LocalMedia. The loading flag is
 * posted true before this work and false after it, whether or not compression succeeds.
 */
package com.valsafen.mine.viewmodel

import android.app.Application
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PathUtils
import com.valsafen.base.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

/**
 * @Description: 主播相机
 */
class AnchorCameraViewModel(internal val application: Application) : BaseViewModel() {

    private val TAG = AnchorCameraViewModel::class.java.simpleName;
    /**
     * Ends with a separator and is created before each compression, so Luban always has a target
     * directory.
     */
    internal val anchorCompressPath = PathUtils.getExternalAppDataPath() + File.separator + "anchor" + File.separator


    //导航fragment
    private val _navigationFragmentLiveData: MutableLiveData<Triple<String, String, Int>> = MutableLiveData()
    /**
     * The Triple carries tag, uri and lensFacing exactly as passed to navigationFragment.
     */
    val navigationFragmentLiveData : LiveData<Triple<String, String, Int>> get() = _navigationFragmentLiveData


    //关闭界面
    private val _backPressedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val backPressedLiveData : LiveData<Boolean> get() = _backPressedLiveData



    //压缩结果
    private val _resultFileLiveData: MutableLiveData<LocalMedia> = MutableLiveData()
    val resultFileLiveData : LiveData<LocalMedia> get() = _resultFileLiveData


    /**
     * The uri string is parsed into a Uri once for the EXIF read and again for Luban.
     */
    fun compressPhoto(uri: String,lensFacing :Int){
        _loadingLiveData.postValue(true)
        viewModelScope.launch{
            val result = withContext(Dispatchers.IO) {
                try {
                    // 1 is the EXIF normal orientation, so other lens values leave the compressed
                    // file's orientation untouched.
                    var orientation = 1
                    if (lensFacing == 0){
                        val absolutePath = FileUtils.getPath(application, Uri.parse(uri))
                        val exifInterface = ExifInterface(File(absolutePath))
                        orientation = exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1)
                    }

                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(anchorCompressPath)
                    // ignoreBy(100) sets Luban's size threshold in kilobytes, and the filter
                    // returns false for null, empty or .gif paths.
                    val files = Luban.with(application).load(Uri.parse(uri))
                        .ignoreBy(100)
                        .setTargetDir(anchorCompressPath)
                        .setRenameListener(fun (filePath: String): String {
                            // The suffix starts at the last dot of the file name, e.g.
                            // "photo.png" becomes "CMP_<millis>.png"; with no dot, ".jpg" is used.
                            val suffix: String = filePath.substringAfterLast(File.separator).let { if (it.indexOf(".") != -1) it.substring(it.lastIndexOf(".")) else ".jpg" }
                            return "CMP_" + System.currentTimeMillis() + suffix
                        })
                        // gif 不压缩
                        .filter(fun (path: String?): Boolean {
                            return !(path.isNullOrEmpty()) && !path.endsWith(".gif", true)
                        })
                        .get()
                    val media = LocalMedia()
                    // An empty result gives empty compressPath and fileName, and with lensFacing 0
                    // the EXIF step below then opens that empty path.
                    if (files == null || files.isEmpty()) {
                        media.apply {
                            compressPath = ""
                            fileName = ""
                        }
                    } else {
                        media.apply {
                            compressPath = files[0].absolutePath
                            fileName = files[0].name

                        }
                    }
                    media.apply {
                        mimeType = "image/jpeg"
                        isCompressed = true
                        path = uri
                    }
                    // Copies the orientation read before compression onto the compressed file.
                    if (lensFacing == 0) {
                        val exifInterface = ExifInterface(File(media.compressPath))
                        exifInterface.setAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, orientation.toString())
                        exifInterface.saveAttributes()
                    }
                    media
                } catch (e: Exception) {
                    // Any failure, including in the EXIF steps, makes the result null, so loading
                    // is cleared but nothing is posted.
                    e.printStackTrace()
                    null
                }
            }
            _loadingLiveData.postValue(false)
            if (result != null) {
                _resultFileLiveData.postValue(result!!)
            }
        }
    }


    /**
     * The defaults, an empty uri and -1, serve tags that carry no photo.
     */
    fun navigationFragment(tag : String, uri: String = "",lensFacing :Int = -1){
        _navigationFragmentLiveData.postValue(Triple(tag,uri,lensFacing))
    }

    /**
     * Observers of backPressedLiveData close the screen when true arrives.
     */
    fun onBackPressedActivity(){
        _backPressedLiveData.postValue(true)
    }


}
