/*
 * Builds, once at object initialisation, a top-level ClassId for the repeatable-annotation name
 * and an ordered set of ClassIds for six JVM annotation names, then serves them through getters.
 * It also checks a binary class for one meta-annotation: a visitor passed to loadClassAnnotations
 * sets a local flag when it meets the matching ClassId.
 */
package app.metadata.classid

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClassIdRegistry {

    private val topLevelClassId: ClassId
    private val classIds: Set<ClassId>

    init {
        val topLevelFqName = JvmAnnotationNames.REPEATABLE_ANNOTATION
        topLevelClassId = ClassId.topLevel(topLevelFqName)

        val fqNames = listOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION,
        )

        // LinkedHashSet keeps the listing order and drops duplicate names.
        classIds = fqNames.mapTo(LinkedHashSet()) { ClassId.topLevel(it) }
    }

    fun getTopLevelClassId(): ClassId = topLevelClassId

    fun getClassIds(): Set<ClassId> = classIds

    /**
     * Returns true if one of the class annotations has the class id JvmAbi gives as REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION.
     */
    fun hasSpecificAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        var hasSpecific = false
        // The flag is read after this call returns, so only annotations visited during the call
        // count.
        klass.loadClassAnnotations(AnnotationScanner { hasSpecific = true }, null)
        return hasSpecific
    }

    private class AnnotationScanner(private val onFound: () -> Unit) :
        KotlinJvmBinaryClass.AnnotationVisitor {

        override fun visitAnnotation(
            classId: ClassId,
            source: SourceElement
        ): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
            // Several matches just set the flag again, and the result stays true.
            if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
                onFound()
            }
            // Returning null tells the reader not to visit this annotation's arguments.
            return null
        }

        override fun visitEnd() = Unit
    }
}
