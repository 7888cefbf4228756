/*
 * Assigns integer ids to key classes by their qualified name and wraps an id in a
 * NullableArrayMapAccessor. The name-to-id map and the counter are concurrent types shared by all
 * callers. The subclass's computeId decides when a name gets a fresh id by calling newId, which
 * takes the next counter value.
 */
package qualifier

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.util.NullableArrayMapAccessor

abstract class QualifierRegistry<K : Any, V : Any> {

    private val idsByName = ConcurrentHashMap<String, Int>()
    private val counter = AtomicInteger(0)

    abstract fun computeId(
        map: ConcurrentHashMap<String, Int>,
        name: String,
        newId: (String) -> Int
    ): Int

    fun <T : V, KK : K> provider(
        kClass: KClass<KK>
    ): NullableArrayMapAccessor<K, V, T> {
        return NullableArrayMapAccessor(idOf(kClass))
    }

    fun <T : K> idOf(kClass: KClass<T>): Int {
        // qualifiedName is null for local and anonymous classes, so passing one of those throws
        // NullPointerException here.
        val name = kClass.qualifiedName!!
        return idFor(name)
    }

    fun idFor(keyQualifiedName: String): Int {
        return computeId(idsByName, keyQualifiedName) {
            counter.getAndIncrement()
        }
    }

    protected fun ids(): Collection<Int> = idsByName.values
}
