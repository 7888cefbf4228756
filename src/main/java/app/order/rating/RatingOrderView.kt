/*
 * Declares the calls a presenter makes on the order rating screen. They cover showing an order and
 * its rating components, reporting errors and loading, confirming a sent score, and opening tips
 * for an order.
 */
package app.order.rating

import model.Order
import model.RatingComponent
import moxy.MvpView

/** The rating of an order: its dishes and extra questions to score, sending the score, tips. */
interface RatingOrderView : MvpView {
    fun showComponentRating(title: String, components: ArrayList<RatingComponent>)
    fun showError(error: String)
    fun successOrderScore(orderId: Int)
    fun setDishScoreList(dishScores: List<RatingComponent>)
    fun navigateToCloudTips(orderInfo: Order.OrderInfo)
    fun showShimmer(show: Boolean)
    fun initOrder(order: Order)
    fun submitAdditionalScoreList(additionalScoreList: List<Order.AdditionalScore>)
    /**
     * showError takes a text, while showErrorMessage takes an Int that the view receives as given.
     */
    fun showLoading(value: Boolean)
    fun showErrorMessage(message: Int)
}
