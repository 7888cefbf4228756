package metadata

import i6.c_2
import l6.ClassId
import l6.Name

/**
 * Both lookups use the same index, so the index must be valid for a and for b.
 */
fun c_2.readClassId(index: Int): ClassId =
    ClassId.fromString(a(index), b(index))

/**
 * The kind of name is inferred from the string's first character and is not stored anywhere.
 */
fun c_2.readSimpleName(index: Int): Name =
    Name.guessByFirstCharacter(getString(index))
