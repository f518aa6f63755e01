package me.lanleza.ipssdk.api.utils

/**
 * This annotation is used to indicate that the annotated API is an experimental event tag API of the SDK.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class ExperimentalEventTagApi
