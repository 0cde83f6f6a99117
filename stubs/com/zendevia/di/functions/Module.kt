// Stand-in for the app's DI package: a module registers single providers by type; a container
// loads several modules and makes each instance once, on first use.
package com.zendevia.di.functions

class Module {
    @PublishedApi
    internal val factories = HashMap<Class<*>, Container.() -> Any>()

    inline fun <reified T : Any> singleProvide(noinline factory: Container.() -> T) {
        factories[T::class.java] = factory
    }
}

class Container(modules: List<Module>) {
    private val factories = modules.flatMap { it.factories.entries }.associate { it.key to it.value }
    private val instances = HashMap<Class<*>, Any>()

    inline fun <reified T : Any> provide(): T = provide(T::class.java)

    @Synchronized
    fun <T : Any> provide(type: Class<T>): T = type.cast(
        instances.getOrPut(type) {
            val factory = factories[type] ?: error("No provider for ${type.name}")
            factory()
        },
    )
}

fun module(declarations: Module.() -> Unit) = Module().apply(declarations)

fun container(vararg modules: Module) = Container(modules.toList())
