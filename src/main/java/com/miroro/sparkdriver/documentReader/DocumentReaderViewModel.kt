/*
 * Holds the reader's single camera flag. onCameraOn writes it only when it differs: with the flag
 * already true, a second onCameraOn(true) changes nothing.
 */
package com.miroro.sparkdriver.documentReader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.miroro.sparkdriver.coreutils.livedata.SafeMediatorLiveData

class DocumentReaderViewModel : ViewModel() {
    private val _viewState = SafeMediatorLiveData(DocumentReaderViewState())
    val viewState: LiveData<DocumentReaderViewState> = _viewState

    fun onCameraOn(isCameraOn: Boolean) {
        if (_viewState.value.isCameraOn != isCameraOn) {
            _viewState.update(isCameraOn = isCameraOn)
        }
    }
}
