/*
 * Shows the shared empty-state layout with its title set to the tabs stub string, after the base
 * class has handled the created view.
 */
package stub

import android.os.Bundle
import android.view.View
import app.binding.EmptyStateBinding
import base.BaseFragment
import base.viewBinding
import ru.obterel.android.R

/** A screen that is not there yet: the empty state with a word saying so. */
class StubFragment : BaseFragment() {
    private val binding by viewBinding(EmptyStateBinding::bind)

    override fun getLayoutRes(): Int = R.layout.empty_state

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyTitle.setText(R.string.tabs_stub)
    }
}
