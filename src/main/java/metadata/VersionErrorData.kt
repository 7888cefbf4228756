/*
 * Holds version-mismatch details for one class: four versions of type T, a file path and a class
 * id. toString prints these fields under the label IncompatibleVersionErrorData.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class VersionErrorData<T>(
    val actualVersion: T,
    val compilerVersion: T,
    val languageVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ClassId
) {
    override fun toString(): String {
        return "IncompatibleVersionErrorData(actualVersion=$actualVersion, compilerVersion=$compilerVersion, " +
                "languageVersion=$languageVersion, expectedVersion=$expectedVersion, filePath=$filePath, classId=$classId)"
    }
}
