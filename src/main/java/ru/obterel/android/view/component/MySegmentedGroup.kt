package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/** A row of radio buttons shown as segments (list / map). */
class MySegmentedGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs)
