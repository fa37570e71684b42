/*
 * Gives view models shared LiveData for loading state, error text and errors paired with an Int;
 * subclasses post to the mutable fields, and observers read the read-only views.
 */
package com.valsafen.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel:ViewModel() {
    val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData
    val _errorLiveData2 = MutableLiveData<Pair<Int, String>>()
    val errorLiveData2: LiveData<Pair<Int, String>> = _errorLiveData2
}
