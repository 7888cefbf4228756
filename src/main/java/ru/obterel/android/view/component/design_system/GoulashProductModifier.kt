package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** A modifier of a product that the buyer ticks on or off. */
class GoulashProductModifier @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCheckBox(context, attrs)
