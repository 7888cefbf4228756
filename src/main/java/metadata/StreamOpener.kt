package metadata

import java.io.InputStream
import l6.c_2

interface StreamOpener {

    /**
     * The result may be null. Callers must check for null before reading the stream.
     */
    fun openStream(resourcePath: c_2): InputStream?
}
