/*
 * Each create call returns a new DocumentReaderViewModel whatever class is asked for; the module
 * keeps no state.
 */
package com.miroro.sparkdriver.documentReader.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miroro.sparkdriver.documentReader.DocumentReaderViewModel
import dagger.Module
import dagger.Provides

/**
 * Gives the document reader screen the factory of its view model.
 */
@Module
class DocumentReaderModule {

    @Provides
    fun providesDocumentReaderViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Unchecked cast: requesting another ViewModel class fails with ClassCastException
            // where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DocumentReaderViewModel() as T
        }
}
