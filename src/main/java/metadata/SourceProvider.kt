/*
 * Supplies an optional SimpleType, and the nested empty provider always returns null.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface SourceProvider {

    fun getSource(): SimpleType?

    object EmptySourceProvider: SourceProvider {
        override fun getSource(): SimpleType? = null
    }
}
