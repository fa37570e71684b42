/*
 * Backs a search screen by keeping saved search keywords in the local AppDatabase and fetching
 * search results and recommended rooms through MainRepository. Each result is exposed only as
 * read-only LiveData backed by a private mutable one. All work runs in viewModelScope, with
 * database and repository calls on Dispatchers.IO. Results are published with postValue, which
 * delivers them on the main thread. Network calls turn thrown errors into responses, post a logout
 * event on code 4020, and publish data only on success.
 */
package com.valsafen.main.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.main.db.SearchKey
import com.valsafen.base.BaseViewModel
import com.valsafen.main.db.AppDatabase
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.repository.MainRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.REQUEST_SUCCESS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SearchViewModel(private val mainRepository: MainRepository) :BaseViewModel() {
    private val _keysLiveData = MutableLiveData<List<SearchKey>>()
    val keysLiveData: LiveData<List<SearchKey>> = _keysLiveData
    private val _deleteKeysLiveData = MutableLiveData<Boolean>()
    val deleteKeysLiveData: LiveData<Boolean> = _deleteKeysLiveData
    /**
     * Holds recommended rooms and is filled only by getRecommendRoom; list elements may be null.
     */
    private val _roomLiveData = MutableLiveData<List<LiveRoom?>>()

    val roomLiveData: LiveData<List<LiveRoom?>> = _roomLiveData

    private val _searchLiveData = MutableLiveData<List<LiveRoom?>>()
    val searchLiveData: LiveData<List<LiveRoom?>> = _searchLiveData
    /**
     * Posts true once deleteAll returns, so observers can clear the list without reloading it; a
     * failed delete posts nothing.
     */
    fun clearAllSearchKey(activity: FragmentActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(activity).getEntityDao().deleteAll()
            _deleteKeysLiveData.postValue(true)
        }
    }



    /**
     * Each call launches its own coroutine and earlier ones are not cancelled, so overlapping
     * searches post in completion order and the last to finish wins.
     */
    fun doSearch(keyWord:String,type:Int,page:Int,pagesize:Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mainRepository.mainSearch(keyWord,type,page,pagesize).also {
                        // 4020 triggers a logout event
                        if (it?.retCode==4020)
                        {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg,LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    // Turns any thrown error into a response, so a failure reaches the success
                    // check below instead of escaping the coroutine.
                    ApiException.build(e).toResponse()
                }
            }

            // On failure or null data nothing is posted, and observers keep the previous results.
            if (response?.retCode == REQUEST_SUCCESS && response.data != null) {
                _searchLiveData.postValue(response.data)
            }

        }
    }

    fun getAllSearchKey(activity: FragmentActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads every saved keyword and posts the whole list, replacing any earlier one.
            val addressList=AppDatabase.getDatabase(activity).getEntityDao().getAll()
            _keysLiveData.postValue(addressList)
        }
    }

    fun getRecommendRoom() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    mainRepository.getRecommendRoom().also {
                        // 4020 triggers a logout event
                        if (it?.retCode==4020)
                        {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, it.msg,LOGOUT_TYPE_REQUEST))
                        }
                    }
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }

            if (response?.retCode == REQUEST_SUCCESS && response.data != null) {
                _roomLiveData.postValue(response.data)
            }

        }
    }
    fun insertKey(activity: FragmentActivity,keyWord:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao=AppDatabase.getDatabase(activity).getEntityDao()
            // drop an existing entry with the same keyword before inserting it again
            dao.getAll().filter { searchKey->
                searchKey.keyWord == keyWord
            }.firstOrNull()?.apply {
                dao.delete(this)
            }
            // Only the first matching entry was removed, so any further duplicates already stored
            // remain.
            dao.insertAll(SearchKey(0, keyWord))
        }
    }

}
