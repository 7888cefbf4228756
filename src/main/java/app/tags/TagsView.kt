/*
 * Declares the Moxy view for tags. The last tag list is kept and replayed to a reattached view,
 * while dismiss runs only once.
 */
package app.tags

import model.TagItem

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TagsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTags(tags: List<TagItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()
}
