/*
 * Runs a converse request off the main thread and publishes its outcome through LiveData as an
 * AsyncOperation. The ViewModel also hands out speech-to-text and text-to-speech services.
 * callConverseNow launches in viewModelScope, calls the use case and posts either a success or a
 * failure to the private MutableLiveData. Observers read the outcome through the read-only
 * converseLiveData.
 */
package com.miroro.voice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.network.AsyncOperation
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.recognitionservice.SpeechToTextService
import com.miroro.voice.recognitionservice.TextToSpeechService
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.usecase.ConverseUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VoiceViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Declared as var with a default from InternalApiImpl, so another use case can be assigned
     * before callConverseNow runs.
     */
    var converseUseCase: ConverseUseCase = InternalApiImpl().converseUseCase

    // this triggers the call to API
    fun callConverseNow(uu: String) {
        // viewModelScope cancels this work when the ViewModel is cleared, and ioDispatcher
        // defaults to Dispatchers.IO.
        viewModelScope.launch(ioDispatcher) {

            val networkResult: Result<ConverseResponse?, Failure> =
                converseUseCase.execute(uu)

            if (networkResult.isSuccess()) {
                // postValue is used because this code runs on a background thread, where
                // LiveData's setValue is not allowed.
                _converseLiveData.postValue(
                    AsyncOperation.success(
                        networkResult.getOrNull()
                    )
                )
            }

            if (networkResult.isFailure()) {
                _converseLiveData.postValue(
                    AsyncOperation.failure(
                        networkResult.errorOrNull()
                    )
                )
            }
        }

    }

    // this will take care of keeping the data in LiveData
    private val _converseLiveData: MutableLiveData<AsyncOperation<ConverseResponse>> by lazy {
        MutableLiveData<AsyncOperation<ConverseResponse>>()
    }

    // this exposes the data by getter
    val converseLiveData: LiveData<AsyncOperation<ConverseResponse>>
        get() = _converseLiveData


    /**
     * Each read constructs a new InternalApiImpl and returns its service, so repeated reads do not
     * share one instance from this class.
     */
    val speechToTextService: SpeechToTextService
        get() = InternalApiImpl().speechToTextService

    val textToSpeechService: TextToSpeechService
        get() = InternalApiImpl().textToSpeechService
}
