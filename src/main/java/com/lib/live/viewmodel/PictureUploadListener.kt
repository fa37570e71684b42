/*
 * Receives transfer callbacks for one upload and forwards the outcome to the view model's LiveData
 * fields with postValue, which accepts calls from any thread. Completion posts the file name, then
 * the picture, then clears loading; failed or cancelled states and onError report through doFail.
 */
package com.lib.live.viewmodel

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valsafen.common.model.PictureModel

class PictureUploadListener(
    val viewModel: OfficialAnnouncementViewModel,
    val fileName: String,
    val picture: PictureModel
) : TransferListener {

    /**
     * A null state and every other state, such as in-progress ones, fall through without any
     * update.
     */
    override fun onStateChanged(id: Int, state: TransferState?) {
        if (state == null) {
            return
        }
        when (state) {
            TransferState.COMPLETED -> {
                viewModel._uploadLiveData.postValue(fileName)
                viewModel._uploadPicModelLiveData.postValue(picture)
                viewModel._loadingLiveData.postValue(false)
            }
            TransferState.FAILED, TransferState.CANCELED -> {
                viewModel.doFail("upload fail")
            }
            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

    override fun onError(id: Int, e: Exception?) {
        val msg = e?.message ?: "upload fail"
        // Prefixes the transfer id, e.g. id 3 with a null exception yields "[id:3]:upload fail".
        viewModel.doFail("[id:$id]:$msg")
    }
}
