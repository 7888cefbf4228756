/*
 * Opens a nullable input stream for a resource given as a qualified name.
 */
package metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.name.FqName

interface StreamOpener {

    fun openStream(resourcePath: FqName): InputStream?
}
