/*
 * A NumberPicker with no additions, given the constructors that layouts need to inflate it.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class MaterialNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs)
