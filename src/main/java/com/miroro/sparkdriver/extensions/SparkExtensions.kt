package com.miroro.sparkdriver.extensions

/**
 * Runtime class name, so each subclass logs under its own name.
 */
val Any.TAG: String
    get() = javaClass.simpleName

/** [TAG] in function form, as some callers read it. */
@JvmName("tagOf")
fun Any.getTAG(): String = TAG
