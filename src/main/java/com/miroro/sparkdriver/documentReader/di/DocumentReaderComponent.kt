package com.miroro.sparkdriver.documentReader.di

import com.miroro.sparkdriver.documentReader.DocumentReaderFragment
import com.miroro.sparkdriver.scanner.ScannerFragment
import dagger.Subcomponent

/**
 * The document reader's and scanner's graph, created from the application component.
 */
@Subcomponent(modules = [DocumentReaderModule::class])
interface DocumentReaderComponent {

    fun inject(documentReaderFragment: DocumentReaderFragment)

    fun inject(scannerFragment: ScannerFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): DocumentReaderComponent
    }
}
