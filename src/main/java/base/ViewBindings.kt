/*
 * Gives a fragment a lazily made view binding. The delegate caches the binding together with the
 * view it came from, and it rebuilds the binding when the fragment's view is a different instance.
 */
package base

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of a fragment's view, bound on first use after the view is made. */
fun <VB> Fragment.viewBinding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
    object : ReadOnlyProperty<Fragment, VB> {
        private var binding: VB? = null
        private var boundView: View? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
            // requireView throws before the view is created and after it is destroyed.
            val view = thisRef.requireView()
            // The identity check means a recreated view gets a fresh binding, while repeated reads
            // on the same view reuse the cached one.
            if (boundView !== view) {
                binding = bind(view)
                boundView = view
            }
            @Suppress("UNCHECKED_CAST")
            return binding as VB
        }
    }
