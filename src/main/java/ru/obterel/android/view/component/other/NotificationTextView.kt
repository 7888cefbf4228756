/*
 * An AppCompatTextView with no behavior of its own, given constructors for XML inflation.
 */
package ru.obterel.android.view.component.other

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NotificationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
