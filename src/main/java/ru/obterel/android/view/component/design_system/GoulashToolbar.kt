/*
 * A MaterialToolbar whose single addition, setTitleText, assigns the given text, null included, to
 * the inherited title.
 */
package ru.obterel.android.view.component.design_system

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

/** The screens' top bar; its title is set with setTitleText. */
class GoulashToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialToolbar(context, attrs) {

    fun setTitleText(text: String?) {
        title = text
    }
}
