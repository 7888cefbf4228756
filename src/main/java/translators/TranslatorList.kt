package translators

import translation.Translator

/**
 * Wraps the translators as one value and keeps them in the order given.
 */
class TranslatorList(val translators: List<Translator>)
