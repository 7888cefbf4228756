/*
 * Base for plain DialogFragment screens. A subclass names a layout through layoutId, and with no
 * layout it keeps the platform's default view.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A plain dialog that inflates its layout. */
abstract class BaseDialogFragment : DialogFragment() {
    open fun layoutId(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutId()?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)
}
