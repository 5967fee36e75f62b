// A stand-in for the Kontainer library.
package io.ralvaren.ultra.kontainer

import kotlin.reflect.KClass

fun <P> module(block: KontainerBuilder.(P) -> Unit) = block

class KontainerBuilder {
    val factories = HashMap<KClass<*>, () -> Any>()

    fun <P> module(module: KontainerBuilder.(P) -> Unit, config: P) = module(config)

    fun <T : Any> dynamic(type: KClass<T>, factory: () -> T) { factories[type] = factory }

    inline fun <reified A : Any, T : Any> KontainerBuilder.dynamic(type: KClass<T>, crossinline factory: (A) -> T) =
        dynamic(type) { factory(get()) }

    fun <T : Any> singleton(type: KClass<T>, factory: () -> T) = dynamic(type, lazy(factory)::value)

    inline fun <reified T : Any> get() = factories.getValue(T::class)() as T
}
