/*
 * Holds a list of TypeAttributeTranslator instances and adds no behaviour.
 */
package translators

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class TranslatorList(val translators: List<TypeAttributeTranslator>)
