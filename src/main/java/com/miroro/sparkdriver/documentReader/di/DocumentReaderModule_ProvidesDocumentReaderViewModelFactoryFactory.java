/*
 * Supplies the ViewModelProvider.Factory used by the document reader through the module's
 * providesDocumentReaderViewModelFactory method. get and the static helper both call the module,
 * so each request builds whatever that module method returns; no result is cached here.
 */
package com.miroro.sparkdriver.documentReader.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory implements
        Factory<ViewModelProvider.Factory> {
    private final DocumentReaderModule module;

    public DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory(DocumentReaderModule module) {
        this.module = module;
    }

    public static DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory create(DocumentReaderModule module) {
        return new DocumentReaderModule_ProvidesDocumentReaderViewModelFactoryFactory(module);
    }

    public static ViewModelProvider.Factory providesDocumentReaderViewModelFactory(DocumentReaderModule instance) {
        ViewModelProvider.Factory factory = instance.providesDocumentReaderViewModelFactory();
        // Stops a null factory from the module with a NullPointerException, so an injected
        // viewModelFactory field is never set to null from this binding.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return providesDocumentReaderViewModelFactory(module);
    }
}
