package me.lanleza.internal.infra.di

import kotlin.reflect.KClass

/**
 * The SDK's container: each type is registered with a factory and made once, on its first request.
 * A new registration of a type replaces its factory and drops the instance already made.
 */
class DependencyInjection {
    private val factories = HashMap<KClass<*>, () -> Any>()
    private val instances = HashMap<KClass<*>, Any>()

    fun <T : Any> registerSingleton(type: KClass<T>, factory: () -> T) {
        synchronized(this) {
            factories[type] = factory
            instances.remove(type)
        }
    }

    inline fun <reified T : Any> registerSingleton(noinline factory: () -> T) = registerSingleton(T::class, factory)

    /** Factories may ask for other types while they run; the lock is re-entrant. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(class_: KClass<T>): T = synchronized(this) {
        instances[class_] as T? ?: run {
            val factory = factories[class_] ?: throw IllegalStateException("Nothing registered for ${class_.qualifiedName}")
            (factory() as T).also { instances[class_] = it }
        }
    }

    inline fun <reified T : Any> get(): T = get(T::class)

    fun <T : Any> inject(type: KClass<T>): Lazy<T> = lazy { get(type) }

    inline fun <reified T : Any> inject(): Lazy<T> = inject(T::class)
}
