package me.lanleza.internal.infra.di

import kotlin.reflect.KClass

/**
 * The SDK's container: each type is registered with a factory and made once, on its first request.
 * A new registration of a type replaces its factory and drops the instance already made.
 */
class DependencyInjection {
    private val factories = HashMap<Pair<KClass<*>, String?>, () -> Any>()
    private val instances = HashMap<Pair<KClass<*>, String?>, Any>()

    fun <T : Any> registerSingleton(type: KClass<T>, factory: () -> T) = registerSingleton(type, null, factory)

    /** A [name] tells apart several bindings of one type; null is the type's unnamed binding. */
    fun <T : Any> registerSingleton(type: KClass<T>, name: String?, factory: () -> T) {
        synchronized(this) {
            factories[type to name] = factory
            instances.remove(type to name)
        }
    }

    inline fun <reified T : Any> registerSingleton(noinline factory: () -> T) = registerSingleton(T::class, factory)

    /** Factories may ask for other types while they run; the lock is re-entrant. */
    fun <T : Any> get(class_: KClass<T>): T = get(class_, null)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(class_: KClass<T>, name: String?): T = synchronized(this) {
        val key = class_ to name
        instances[key] as T? ?: run {
            val factory = factories[key] ?: throw IllegalStateException("Nothing registered for ${class_.qualifiedName}" + (name?.let { " named $it" } ?: ""))
            (factory() as T).also { instances[key] = it }
        }
    }

    inline fun <reified T : Any> get(): T = get(T::class)

    fun <T : Any> inject(type: KClass<T>): Lazy<T> = lazy { get(type) }

    inline fun <reified T : Any> inject(): Lazy<T> = inject(T::class)
}
