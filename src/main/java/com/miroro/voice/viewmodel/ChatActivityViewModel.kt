/*
 * Holds chat-screen UI state as LiveData and runs the end-chat request. Mutable holders are
 * private or wrapped by read-only getters. callEndChat turns the progress flag on, asks Converse
 * to end the session, then turns progress off and posts the callback's error value. Each update
 * uses postValue, so it can be made from a background thread.
 */
package com.miroro.voice.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.voice.Converse
import com.miroro.voice.service.ConverseError
import com.miroro.voice.utils.SingleLiveEvent
import com.miroro.voice.view.chat.ChatConfiguration

internal class ChatActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val _showEndChatLiveData by lazy { MutableLiveData<Boolean>() }
    val showEndChatConfirmationDialog by lazy { MutableLiveData<ChatConfiguration>() }
    private val _showProgressLiveData by lazy { MutableLiveData<Boolean>() }
    var _endChatErrorLiveData: MutableLiveData<ConverseError> = SingleLiveEvent()

    fun callEndChat(chatConfiguration: ChatConfiguration) {
        _showProgressLiveData.postValue(true)
        // The lambda is the completion path: progress stays visible until Converse calls back.
        // Progress is cleared before the error is posted.
        Converse.endChatSession(getApplication(), chatConfiguration) {
            _showProgressLiveData.postValue(false)
            _endChatErrorLiveData.postValue(it)
        }
    }

    val endChatErrorLiveData: LiveData<ConverseError>
        get() = _endChatErrorLiveData

    val showEndChatLiveData: LiveData<Boolean>
        get() = _showEndChatLiveData

    val showProgressLiveData: LiveData<Boolean>
        get() = _showProgressLiveData

    fun showEndChatButton(show: Boolean) {
        _showEndChatLiveData.postValue(show)
    }
}
