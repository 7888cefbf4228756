package ru.tinkoff.decoro.slots

/*
 * Stand-in for decoro (ru.tinkoff.decoro, not served by the registry): the slots of an input mask,
 * with only what the app's phone field uses.
 */

/** One place of a mask: a fixed character (shown as typed, or only as decoration) or a digit to type. */
class Slot internal constructor(val hardcoded: Char?, val decoration: Boolean)

object PredefinedSlots {
    /** +7 (___) ___-__-__: "+7" is part of the number, the spaces, brackets and dashes only decorate it. */
    @JvmField
    val RUS_PHONE_NUMBER: Array<Slot> = "+7 (___) ___-__-__".map { c ->
        when (c) {
            '_' -> Slot(null, false)
            '+', '7' -> Slot(c, false)
            else -> Slot(c, true)
        }
    }.toTypedArray()
}
