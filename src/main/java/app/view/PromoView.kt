/*
 * Moxy view contract for promo codes, promo events, bonuses and partial payment, with progress
 * from ProgressView. One-shot notices such as promo changes, promo events, resets and the partial
 * payment dialog use OneExecutionStateStrategy, so they run once and are not replayed on reattach.
 * Lasting state such as the promo result, the event list and the promo model is kept per method
 * and replayed.
 */
package app.view

import base.BaseView
import base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import promo.PromoModel
import ru.obterel.android.feature.cart.confirmation.dialog.partial.PartialPaymentDialog
import model.Promoevent

interface PromoView : MvpView, ProgressView, BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoChanged(newPromoId: Int, previousPromoId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromoResult(isSuccess: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoevent(promoevent: Promoevent?, isNewPromo: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetPromo()

    /**
     * This shares a tag with setCheckedPromoevents, so a call to either one replaces the other's
     * queued command. Only the newest of the two check states is replayed.
     */
    @StateStrategyType(tag = "SeparateBonusesAndPromocodesView.TAG.SetChecked", value = AddToEndSingleTagStrategy::class)
    fun setBonusesChecked(isChecked: Boolean)

    @StateStrategyType(tag = "SeparateBonusesAndPromocodesView.TAG.SetChecked", value = AddToEndSingleTagStrategy::class)
    fun setCheckedPromoevents(isChecked: Boolean,
                              isUserSet: Boolean = false)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPromoevents(promoevents: List<Promoevent?>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPartialPayment(model: PartialPaymentDialog.PartialPaymentModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPromoModel(model: PromoModel?)
}
