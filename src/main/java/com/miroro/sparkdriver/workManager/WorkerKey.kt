/*
 * Dagger map key that files each RxWorkerFactory binding under its worker class.
 */
package com.miroro.sparkdriver.workManager

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
internal annotation class WorkerKey(val value: KClass<out ListenableWorker>)
