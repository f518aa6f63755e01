package com.miroro.sparkdriver.extensions

/**
 * Function to allows access to multiple T1 and T2 objects at once
 */
fun <T1: Any, T2: Any, R> multipleLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if(p1 != null && p2 != null) block(p1, p2) else null

/**
 * Function to allows access to multiple T1, T2 and T3 objects at once
 */
fun <T1: Any, T2: Any, T3: Any, R> multipleLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? =
    if(p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null

/**
 * Function to allows access to multiple T1, T2, T3 and T4 objects at once
 */
fun <T1: Any, T2: Any, T3: Any, T4: Any, R> multipleLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? =
    if(p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null

/**
 * Add element if it not null
 * @param arg value to insert
 */
fun <T: Any> MutableList<T>.addIfNotNull(arg: T?) {
    // Null arguments are skipped, so the list holds only non-null items.
    if (arg != null) add(arg)
}

/**
 * Cheek if collection is null
 *
 */
fun <T> Collection<T>?.isNull(): Boolean = this == null

/**
 * Get last index of a collection or null if empty
 */
fun <T> List<T>.lastIndex(): Int? = if(isEmpty()) null else size - 1

/**
 * Get last index of a collection or 0 if empty
 */
fun <T> List<T>.lastIndexOrZero(): Int = lastIndex() ?: 0

fun <T> List<T>.requireNotNull(message: String = "List is empty"): List<T> {
    if (this.isNull()) {
        throw IllegalArgumentException(message)
    }

    return this
}
