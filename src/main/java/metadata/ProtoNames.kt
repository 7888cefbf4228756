package metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Both lookups use the same index, so the index must be valid for getQualifiedClassName and for isLocalClassName.
 */
fun NameResolver.readClassId(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

/**
 * The kind of name is inferred from the string's first character and is not stored anywhere.
 */
fun NameResolver.readSimpleName(index: Int): Name =
    Name.guessByFirstCharacter(getString(index))
