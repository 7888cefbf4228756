package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * A category tab: a text that the list marks as checked (its layout draws the checked state).
 * A click does not toggle it; the list decides which tab is checked.
 */
class GoulashTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckedTextView(context, attrs)
