package com.miroro.voice.utils

/**
 * Marks code left out of the generated test coverage report.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExcludeFromGeneratedTestReport
