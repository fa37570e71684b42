/*
 * Counts down once a second in viewModelScope and publishes each remaining second through
 * timeLeftLiveData, so the loop ends when the ViewModel is cleared.
 */
package com.valsafen.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valsafen.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
        private val _timeLeft = MutableLiveData<Int>()
        val timeLeftLiveData: LiveData<Int> get() = _timeLeft

        fun startCountdown(timeInSeconds: Int) {
                viewModelScope.launch {
                        var timeLeft = timeInSeconds
                        // For an input of 3 this emits 3, 2 and 1 a second apart and then 0; zero
                        // or negative input emits only 0 right away.
                        while (timeLeft > 0) {
                                _timeLeft.value = timeLeft
                                delay(1000)
                                timeLeft--
                        }
                        _timeLeft.value = 0
                }
        }
}
