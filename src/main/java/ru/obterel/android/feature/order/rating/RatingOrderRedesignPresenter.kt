/*
 * Holds the rating state between the screen and the order use cases. setOrder fixes the order id
 * and starting score. onFirstViewAttach loads the order and then the extra questions. The setters
 * update, in place, the dish, question and component objects the view was given. sendScore gathers
 * them into one RateOrderUseCase call, and every use case callback drives the view directly.
 */
package ru.obterel.android.feature.order.rating

import app.order.rating.RatingOrderView
import callback.ResultCallback
import model.Order
import model.OrderItemRating
import model.RatingComponent
import model.ScoreOrderInfo
import moxy.InjectViewState
import order.usecase.GetOrderByIdUseCase
import order.usecase.GetScoreOrderInfoUseCase
import order.usecase.RateOrderUseCase
import ru.obterel.android.R
import ru.obterel.android.presenter.BasePresenter

/**
 * The rating of an order: loads it with its dishes' components and the extra questions, keeps the
 * stars the user gives (0: a dish not rated; a component scored above 0 was not liked) and sends
 * them.
 */
@InjectViewState
class RatingOrderRedesignPresenter(
    private val getOrderByIdUseCase: GetOrderByIdUseCase,
    private val getScoreOrderInfoUseCase: GetScoreOrderInfoUseCase,
    private val rateOrderUseCase: RateOrderUseCase
) : BasePresenter<RatingOrderView>() {

    private var orderId = 0
    private var score = 0
    private var order: Order? = null
    /**
     * One entry per non-gift item of the order, identified by the item's product id and filled in
     * by setDishScore.
     */
    private var dishes: List<RatingComponent> = emptyList()
    private var additionalScores: List<Order.AdditionalScore> = emptyList()

    /** Set before the first view attaches; score is the stars already given (0: none). */
    fun setOrder(orderId: Int, score: Int) {
        this.orderId = orderId
        this.score = score
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showShimmer(true)
        getOrderByIdUseCase.execute(object : ResultCallback<Order> {
            override fun onSuccess(result: Order) {
                order = result
                dishes = result.items.filter { !it.isGift }.map { RatingComponent(it.productId, it.name, it.image) }
                viewState.initOrder(result)
                viewState.setDishScoreList(dishes)
                // Questions are requested only after the order arrives, and the second request
                // turns the shimmer off, so it stays on until both are done.
                loadQuestions()
            }

            override fun onError(e: Throwable) {
                viewState.showShimmer(false)
                viewState.showError(e.message.orEmpty())
            }
        }, GetOrderByIdUseCase.Params(orderId, true, false))
    }

    private fun loadQuestions() = getScoreOrderInfoUseCase.execute(object : ResultCallback<ScoreOrderInfo> {
        override fun onSuccess(result: ScoreOrderInfo) {
            additionalScores = result.additionalScores
            viewState.submitAdditionalScoreList(additionalScores)
            viewState.showShimmer(false)
        }

        override fun onError(e: Throwable) {
            // A failed question load shows no error: the question list stays empty, and the rating
            // can still be sent without it.
            viewState.showShimmer(false)
        }
    }, null)

    fun setScore(value: Int) {
        score = value
    }

    fun setDishScore(dishId: Int, value: Int) {
        // Scores are written into the objects already held, so sendScore reads them later without
        // the view passing them again; an unknown id changes nothing.
        dishes.firstOrNull { it.id == dishId }?.score = value
    }

    fun setAdditionalScore(id: Int, value: Int) {
        additionalScores.firstOrNull { it.id == id }?.score = value
    }

    /** Shows what the dish is made of, for the user to tell what was not liked. */
    fun openComponents(dishId: Int) {
        val item = order?.items?.firstOrNull { it.productId == dishId && !it.isGift } ?: return
        viewState.showComponentRating(item.name.orEmpty(), ArrayList(item.components))
    }

    fun setComponentScore(componentId: Int, value: Int) {
        // Every component with this id, in any item, gets the value, so a component shared by two
        // dishes is ticked for both.
        order?.items?.flatMap { it.components }?.filter { it.id == componentId }?.forEach { it.score = value }
    }

    fun sendScore(comment: String?) {
        val order = order ?: return
        // The overall stars must be 1 to 5; with 0, meaning no stars given, only a message is
        // shown and nothing is sent.
        if (score !in 1..5) {
            viewState.showErrorMessage(R.string.order_rating_no_score)
            return
        }
        val ratings = dishes.map { dish ->
            val disliked = order.items.first { it.productId == dish.id && !it.isGift }.components.filter { it.score > 0 }
            OrderItemRating(dish.id, dish.score, disliked.map { it.id })
        }
        viewState.showLoading(true)
        rateOrderUseCase.execute(object : ResultCallback<Order> {
            override fun onSuccess(result: Order) {
                viewState.showLoading(false)
                viewState.successOrderScore(result.id)
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showError(e.message.orEmpty())
            }
        }, RateOrderUseCase.Params(orderId, ratings, Order.OrderScore(score, comment, additionalScores)))
    }

    fun leaveTips() {
        val order = order ?: return
        viewState.navigateToCloudTips(Order.OrderInfo(order.id, order.number))
    }
}
