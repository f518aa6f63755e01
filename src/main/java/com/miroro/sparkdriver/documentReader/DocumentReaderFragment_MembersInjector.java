/*
 * Sets the fragment's viewModelFactory field. injectMembers takes a value from the provider on
 * each call and delegates to the static injectViewModelFactory, which other code can call directly
 * with a factory it already has.
 */
package com.miroro.sparkdriver.documentReader;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentReaderFragment_MembersInjector implements MembersInjector<DocumentReaderFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocumentReaderFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocumentReaderFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocumentReaderFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocumentReaderFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(DocumentReaderFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Writes the field directly, so viewModelFactory must stay visible to this package, and it
        // holds no value until injection has run.
        instance.viewModelFactory = viewModelFactory;
    }
}
