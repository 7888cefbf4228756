package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

/*
 * Stand-in for decoro (ru.tinkoff.decoro, not served by the registry): a mask that takes digits
 * into its free slots and writes them out with its fixed characters.
 */

interface Mask {
    /** The number without decoration: the fixed characters that belong to it and the digits typed. */
    fun toUnformattedString(): String
}

class MaskImpl private constructor(private val slots: Array<Slot>) : Mask {
    private val digits = StringBuilder()
    private var hideHardcodedHead = false

    private val capacity = slots.count { it.hardcoded == null }

    /** With true, an empty mask shows nothing instead of its fixed head ("+7 ("). */
    fun setHideHardcodedHead(hide: Boolean) {
        hideHardcodedHead = hide
    }

    /** Takes the digits of text, after the fixed head if the text starts with it; more than fit are dropped. */
    fun setText(text: CharSequence) {
        val head = slots.takeWhile { it.hardcoded != null && !it.decoration }.joinToString("") { it.hardcoded.toString() }
        val typed = if (head.isNotEmpty() && text.startsWith(head)) text.drop(head.length) else text
        digits.setLength(0)
        digits.append(typed.filter { it.isDigit() }.take(capacity))
    }

    override fun toString(): String {
        if (digits.isEmpty() && hideHardcodedHead) return ""
        val out = StringBuilder()
        var next = 0
        for (slot in slots) {
            if (slot.hardcoded != null) {
                out.append(slot.hardcoded)
            } else {
                if (next == digits.length) break
                out.append(digits[next++])
            }
        }
        return out.toString()
    }

    override fun toUnformattedString(): String =
        slots.filter { it.hardcoded != null && !it.decoration }.joinToString("") { it.hardcoded.toString() } + digits

    companion object {
        /** A mask that takes no more digits than it has free slots. */
        @JvmStatic
        fun createTerminated(slots: Array<Slot>): MaskImpl = MaskImpl(slots)
    }
}
