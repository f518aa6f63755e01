package com.miroro.sparkdriver.documentReader.di

/**
 * Implemented by the Application, which hands out the document-reader component.
 */
interface DocumentReaderComponentProvider {
    fun provideDocumentReaderComponent(): DocumentReaderComponent
}
