/*
 * The design system's radio button: a MaterialRadioButton with no extra behavior, made inflatable
 * from XML.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

class GoulashRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialRadioButton(context, attrs)
