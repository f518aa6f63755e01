package com.miroro.sparkdriver.testutils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Get the value from LiveData<T> for tests
fun <T> LiveData<T>.getValueForTest(): T? {
    var result: T? = null
    val observer = Observer<T> { result = it }
    // The observer is removed at once, so result is null unless a value is already set.
    observeForever(observer)
    removeObserver(observer)
    return result
}
