/*
 * Fills the presenter and logger fields of a DialogFragmentViewBinding for Dagger, taking both
 * from providers at injection time. injectMembers sets the presenter first and the logger second.
 * Each field is set through its own static helper, and either helper can also be called on its own
 * with a ready value.
 */
package com.miroro.sparkdriver.common.ui;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.common.LifecyclePresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFragmentViewBinding_MembersInjector<VB extends ViewBinding, V, P extends LifecyclePresenter<V>> implements MembersInjector<DialogFragmentViewBinding<VB, V, P>> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<P> presenterProvider;

    /**
     * Takes the presenter provider first and the logger provider second, the same order create
     * uses.
     */
    public DialogFragmentViewBinding_MembersInjector(Provider<P> provider, Provider<LoggerContract> provider2) {
        this.presenterProvider = provider;
        this.loggerProvider = provider2;
    }

    public static <VB extends ViewBinding, V, P extends LifecyclePresenter<V>> MembersInjector<DialogFragmentViewBinding<VB, V, P>> create(Provider<P> provider, Provider<LoggerContract> provider2) {
        return new DialogFragmentViewBinding_MembersInjector(provider, provider2);
    }

    public static <VB extends ViewBinding, V, P extends LifecyclePresenter<V>> void injectLogger(DialogFragmentViewBinding<VB, V, P> dialogFragmentViewBinding, LoggerContract loggerContract) {
        dialogFragmentViewBinding.logger = loggerContract;
    }

    /**
     * Assigns the field directly, so the presenter field needs package access. The P bound ties
     * the presenter to the fragment's view type V.
     */
    public static <VB extends ViewBinding, V, P extends LifecyclePresenter<V>> void injectPresenter(DialogFragmentViewBinding<VB, V, P> dialogFragmentViewBinding, P p) {
        dialogFragmentViewBinding.presenter = p;
    }

    /**
     * Pulls new values from both providers on every call. Whether fragments share a presenter
     * therefore depends on how presenterProvider is scoped.
     */
    public void injectMembers(DialogFragmentViewBinding<VB, V, P> dialogFragmentViewBinding) {
        injectPresenter(dialogFragmentViewBinding, this.presenterProvider.get());
        injectLogger(dialogFragmentViewBinding, this.loggerProvider.get());
    }
}
