/*
 * Reads Parcelable and Serializable extras from an Intent. It uses the class-typed getters on API
 * 33 and later and the deprecated untyped ones below that.
 */
package com.miroro.sparkdriver.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayListExtra(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

/**
 * The declared type makes the is check a null test, so this is true whenever a Parcelable list is
 * found under the key.
 */
inline fun <reified T: Parcelable> Intent.checkParcelableList(key: String): Boolean {

    @Suppress("DEPRECATION")
    val list: List<T>? = getParcelableArrayListExtra(key)
    return list is List<T>
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else ->@Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

/**
 * An absent key gives null, which is never a T, so the result is false.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.checkKeyAndType(key: String): Boolean {
    return getSerializableExtra(key) is T
}
