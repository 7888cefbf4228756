package metadata

import D6.O_2

interface SourceProvider {

    fun getSource(): O_2?

    object EmptySourceProvider: SourceProvider {
        // This default always returns null, so callers must treat a null source as a normal
        // result.
        override fun getSource(): O_2? = null
    }
}
