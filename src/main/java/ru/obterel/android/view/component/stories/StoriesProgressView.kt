package ru.obterel.android.view.component.stories

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of progress bars above a story. */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
