/*
 * Presenter for a finished order screen, which loads the order once on first view attach and then
 * offers online payment, repeating the order and rating it. setOrderId must run before the first
 * attach, because loadOrder reads orderId at that point. A successful load stores the order, shows
 * products, gifts and additionals, and then asks for the payment type. The stored order and
 * payment kind drive showOnlinePayment, and cartItems from the last successful repeat decide what
 * repeatOrder removes.
 */
package ru.obterel.android.feature.order.finished

import ru.obterel.android.feature.order.finished.FinishedOrderView
import ui.Product
import callback.ResultCallback
import order.usecase.GetPaymentTypeUseCase
import order.usecase.RepeatUseCase
import mapper.AdditionalsMapper
import mapper.ProductMapper
import order.usecase.GetOrderByIdUseCase
import model.Additional
import model.CartItem
import model.Order
import model.OrderResult
import model.PaymentType
import model.StopListStrategy
import payment.PaymentTypeEnum
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import mapper.CartItemMapper

@InjectViewState
class FinishedOrderPresenter(
    private val getOrderByIdUseCase: GetOrderByIdUseCase,
    private val repeatUseCase: RepeatUseCase,
    private val additionalsMapper: AdditionalsMapper,
    private val productMapper: ProductMapper,
    private val getPaymentType: GetPaymentTypeUseCase
) : BasePresenter<FinishedOrderView>() {

    /**
     * Stays 0 until setOrderId is called, and rateOrder does nothing while it is not positive.
     */
    private var orderId: Int = 0
    private var order: Order? = null
    private var paymentMethod: PaymentType.PaymentKind = PaymentType.PaymentKind.UNDEFINED
    /**
     * Filled only by a successful repeat, and stays empty until then.
     */
    private var cartItems: MutableList<CartItem> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }

    private fun loadOrder() {
        viewState.setLoading(true)
        getOrderByIdUseCase.execute(
            object : ResultCallback<Order> {

                override fun onSuccess(order: Order) {
                    this@FinishedOrderPresenter.order = order

                    // Items with isExcluded null or false are kept. The first list holds the
                    // non-gift products and the second holds the gifts.
                    val (products, gifts) = order.items
                        .filter { it.isExcluded != true }
                        .partition { !it.isGift }

                    viewState.showOrder(order, productMapper.map(products))
                    viewState.showGifts(gifts.expandGifts())
                    viewState.setLoading(false)
                    // The payment type is fetched only after the order loads. If this call fails
                    // it is ignored, so paymentMethod stays UNDEFINED and showOnlinePayment shows
                    // nothing.
                    loadPaymentType(order)
                    showItems(order.additionals)
                }

                // Each gift appears once per unit of its quantity
                private fun List<Order.OrderItem>.expandGifts(): List<Product> {
                    // A gift with quantity 3 is added three times, so the view shows three gift
                    // entries.
                    val expanded = mutableListOf<Order.OrderItem>()
                    forEach { gift ->
                        repeat(gift.quantity.toInt()) { expanded.add(gift) }
                    }
                    return productMapper.map(expanded)
                }

                private fun loadPaymentType(order: Order) {
                    this@FinishedOrderPresenter.getPaymentType.execute(
                        object : ResultCallback<PaymentTypeEnum> {

                            override fun onSuccess(model: PaymentTypeEnum) {
                                this@FinishedOrderPresenter.paymentMethod = model.kind
                                // The prompt needs both an online payment kind and a payable
                                // order.
                                if (model.kind == PaymentType.PaymentKind.ONLINE && order.isPayable) {
                                    viewState.showOnlinePaymentPrompt()
                                }
                            }

                            override fun onError(exception: Throwable) {

                            }

                        },
                        null
                    )
                }

                override fun onError(exception: Throwable) {
                    viewState.showError(exception)
                    viewState.setLoading(false)
                }

            },
            GetOrderByIdUseCase.Params(orderId, true, true)
        )
    }

    private fun showItems(items: List<Additional>) {
        viewState.showItems(additionalsMapper.map(items))
    }

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun repeatOrder(isReplaceCart: Boolean, isRemoveItems: Boolean = false) {
        viewState.setLoading(true)
        // Without a loaded order this returns while the loading state is still set.
        val order = order ?: return

        // Removing from a copy avoids changing order.items while the loop walks over it.
        val filteredItems = order.items.toMutableList()
        if (isRemoveItems) {
            // Drops each order item whose productId equals the id of any cart item from the
            // previous repeat.
            order.items.forEach { it: Order.OrderItem ->
                cartItems.forEach { cartItem ->
                    if (it.productId == cartItem.id) {
                        filteredItems.remove(it)
                    }
                }
            }
            // Replaces the stored order's items, so later repeats and calls see the reduced list.
            order.items = filteredItems
        }
        val params = RepeatUseCase.Params(
            reset = isReplaceCart,
            orderId = order.id.toString(),
            stopListStrategy = StopListStrategy.REMOVE,
            items = if (isRemoveItems) filteredItems else null
        )

        repeatUseCase.execute(
            object : ResultCallback<OrderResult> {

                override fun onSuccess(model: OrderResult) {
                    viewState.setLoading(false)
                    // A null cart list becomes empty, so the next removal pass matches nothing.
                    cartItems = model.cartItems.orEmpty().toMutableList()
                    if (!model.cartItems.isNullOrEmpty()){
                        viewState.showCartItems(model.cartItems!!.map { CartItemMapper.toDeliveryStop(it) })
                    }
                    viewState.showRepeatSuccess()
                }

                override fun onError(exception: Throwable) {
                    viewState.setLoading(false)
                    viewState.showError(exception)
                }

            },
            params
        )
    }

    fun showOnlinePayment() {
        val theOrder = order ?: return
        if (paymentMethod == PaymentType.PaymentKind.ONLINE) {
            val orderId = theOrder.id
            // For example, total 500 with discount 50 gives 450, and a null discount counts as 0.
            val amount = theOrder.total - (theOrder.discount ?: 0f)
            val description = theOrder.comment?.text.orEmpty()
            viewState.showOnlinePaymentDialog(orderId, amount, description, true)
        }
    }

    fun rateOrder(rating: Float) {
        if (orderId > 0)
            viewState.sendRating(orderId, rating)
    }

}
