package ru.obterel.android.view.component.design_system

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.binding.EditTextInputBinding
import ru.tinkoff.decoro.watchers.FormatWatcher

/**
 * A text field built from the edit_text_input layout (icons, hints, the edit text and an error
 * line). android:hint in the layout becomes the edit text's hint.
 */
class GoulashInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: EditTextInputBinding

    init {
        orientation = VERTICAL
        binding = EditTextInputBinding.inflate(LayoutInflater.from(context), this)
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        binding.edit.hint = values.getText(0)
        values.recycle()
    }

    fun doAfterTextChanged(action: (text: Editable?) -> Unit): TextWatcher =
        binding.edit.doAfterTextChanged(action)

    /** Formats what is typed with the watcher's mask. */
    fun installWatcher(watcher: FormatWatcher) = watcher.installOn(binding.edit)
}
