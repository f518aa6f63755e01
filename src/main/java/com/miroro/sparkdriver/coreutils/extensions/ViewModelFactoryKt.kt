/*
 * Lets an activity get a view model lazily from a provider lambda, wrapped in a one-off factory.
 */
package com.miroro.sparkdriver.coreutils.extensions

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.appViewModels(
    noinline provider: () -> T?,
): Lazy<T> =
    viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <TVM : ViewModel> create(modelClass: Class<TVM>): TVM {
                    // modelClass is ignored, and the provider runs only when no instance is
                    // already stored for this activity.
                    return provider.invoke() as TVM
                }
            }
        }
    )
