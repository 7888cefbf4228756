/*
 * Lets a view state be written by hand. Each call is wrapped in a command that carries a tag and a
 * Moxy strategy. The strategy stores the command or drops it, and the command is applied at once
 * to every attached view. The keep, once and skip helpers only choose the strategy.
 */
package base

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/** A hand-written view state: each call becomes a command of its tag, stored by its strategy and applied to the attached views. */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {
    /** Kept, one command a tag, for a view that attaches later. */
    protected fun keep(tag: String, call: (V) -> Unit) = apply(tag, AddToEndSingleTagStrategy::class.java, call)

    /** Reaches a view once. */
    protected fun once(tag: String, call: (V) -> Unit) = apply(tag, OneExecutionStateStrategy::class.java, call)

    /** Reaches only the views attached now. */
    protected fun skip(tag: String, call: (V) -> Unit) = apply(tag, SkipStrategy::class.java, call)

    /**
     * Runs every time, before the views are checked, so a kept command is stored even while no
     * view is attached.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached, storing the command is all that happens, and afterApply is
        // skipped.
        if (hasNotView()) return
        views.forEach(command::apply)
        // Lets the strategy update what it keeps once the attached views have the command.
        viewCommands.afterApply(command)
    }
}
