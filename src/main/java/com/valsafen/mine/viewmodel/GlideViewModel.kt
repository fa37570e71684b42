package com.valsafen.mine.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.valsafen.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlideViewModel(private val application: Application) : BaseViewModel() {
    fun clearCache() {
        // The loading flag is raised before the coroutine starts.
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // Disk part is cleared off the main thread, memory part back on the caller's thread
            withContext(Dispatchers.IO) {
                Glide.get(application).clearDiskCache()
            }
            Glide.get(application).clearMemory()
            // The flag is lowered only after both calls have finished.
            _loadingLiveData.postValue(false)
        }
    }

}
