/*
 * Test helpers that use reified type parameters to build argument captors and mocks without
 * passing class objects.
 */
package com.miroro.sparkdriver.testutils.extensions

import org.mockito.ArgumentCaptor
import com.miroro.sparkdriver.testutils.extensions.Mockito

inline fun <reified T : Any> argumentCaptor(): ArgumentCaptor<T> = ArgumentCaptor.forClass(T::class.java)

fun <T> capture(argumentCaptor: ArgumentCaptor<T>): T = argumentCaptor.capture()

inline fun <reified T : Any> getMock(): T = Mockito.mock(T::class.java)
