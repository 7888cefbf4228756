/*
 * A ConstraintLayout with no extra behavior; JvmOverloads adds the context-and-attributes
 * constructor that XML inflation calls.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
