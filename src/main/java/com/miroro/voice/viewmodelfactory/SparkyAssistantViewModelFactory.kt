/*
 * Factory that builds a SparkyAssistantViewModel from the application, presenter and
 * SparkyAssistantCCM given to its constructor.
 */
package com.miroro.voice.viewmodelfactory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miroro.voice.presenter.SparkyPresenter
import com.miroro.voice.utils.SparkyAssistantCCM
import com.miroro.voice.viewmodel.SparkyAssistantViewModel

class SparkyAssistantViewModelFactory constructor(
    private val application: Application,
    private val sparkyPresenter: SparkyPresenter,
    private val sparkyAssistantCCM: SparkyAssistantCCM
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, each call builds a new instance, and the cast to T is unchecked.
        return SparkyAssistantViewModel(application, sparkyPresenter, sparkyAssistantCCM) as T
    }
}
