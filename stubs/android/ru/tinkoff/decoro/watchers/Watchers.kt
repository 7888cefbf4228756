package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.Mask
import ru.tinkoff.decoro.MaskImpl

/*
 * Stand-in for decoro (ru.tinkoff.decoro, not served by the registry): keeps a text field formatted
 * by its mask as the user types.
 */

abstract class FormatWatcher : TextWatcher {
    abstract val mask: Mask

    private var formatting = false

    fun installOn(view: TextView) {
        view.addTextChangedListener(this)
        view.text = view.text
    }

    protected abstract fun format(text: Editable): String

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = format(s)
        if (formatted == s.toString()) return
        formatting = true
        s.replace(0, s.length, formatted)
        // The cursor always goes to the end here, whereas decoro's watcher keeps it by the edited
        // character.
        Selection.setSelection(s, s.length)
        formatting = false
    }
}

class MaskFormatWatcher(override val mask: Mask) : FormatWatcher() {
    override fun format(text: Editable): String = (mask as MaskImpl).run {
        setText(text)
        toString()
    }
}
