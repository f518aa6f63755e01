package me.lanleza.ipssdk.api.utils

/**
 * This annotation is used to indicate that the annotated API is an experimental API of the SDK.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class LanlezaExperimentalApi
