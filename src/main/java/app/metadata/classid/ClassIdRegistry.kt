package app.metadata.classid

import M5.b0_2
import V5.A_2
import V5.B_2
import e6.t_2
import l6.b_2

object ClassIdRegistry {

    private val topLevelClassId: b_2
    private val classIds: Set<b_2>

    /**
     * The ids are built once, on first access to the object.
     */
    init {
        val topLevelFqName = B_2.j
        topLevelClassId = b_2.m(topLevelFqName)

        val fqNames = listOf(
            B_2.a,
            B_2.l,
            B_2.m,
            B_2.d,
            B_2.f,
            B_2.i,
        )

        // LinkedHashSet keeps the listed order and drops duplicates.
        classIds = fqNames.mapTo(LinkedHashSet()) { b_2.m(it) }
    }

    fun getTopLevelClassId(): b_2 = topLevelClassId

    fun getClassIds(): Set<b_2> = classIds

    /**
     * Returns true if one of the class annotations has the class id given by A_2.a.a().
     */
    fun hasSpecificAnnotation(klass: t_2): Boolean {
        var hasSpecific = false
        // The scanner sets the flag from its callback, so the result is false if nothing matches.
        klass.d(AnnotationScanner { hasSpecific = true }, null)
        return hasSpecific
    }

    private class AnnotationScanner(private val onFound: () -> Unit) :
        t_2.c_2 {

        override fun c(
            classId: b_2,
            source: b0_2
        ): t_2.a_2? {
            // Repeat matches call onFound again, which leaves the flag true.
            if (classId == A_2.a.a()) {
                onFound()
            }
            return null
        }

        override fun a() = Unit
    }
}
