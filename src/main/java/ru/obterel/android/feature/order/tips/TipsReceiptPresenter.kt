/*
 * Loads the tips receipt of one order and, when there is none, lets the user pay tips by card.
 * load and pay run on the io scheduler, answer on the main thread, and show the spinner only while
 * their request runs. A successful payment calls load again, so the receipt is shown the same way
 * as on opening.
 */
package ru.obterel.android.feature.order.tips

import app.api.OrderApi
import app.scheduler.MainThreadSchedulers
import app.view.ResultView
import errors.ApiException
import io.reactivex.disposables.CompositeDisposable
import model.PaymentCard
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers
import ui.ScreenModel

/**
 * The tips of an order: their receipt once paid (finished); until then (not finished) paying them
 * with a card, whose data the payment goes by as its token.
 */
@InjectViewState
class TipsReceiptPresenter(private val orders: OrderApi, private val orderId: Int) : BasePresenter<ResultView>() {
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() = load()

    private fun load() {
        viewState.setProgressVisible(true)
        disposables.add(orders.getTipsReceipt(orderId)
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doFinally { viewState.setProgressVisible(false) }
            .subscribe({
                viewState.showModel(ScreenModel(it))
                viewState.setFinished(true)
            }, { e ->
                if ((e as? ApiException)?.code == 404) viewState.setFinished(false) else viewState.showModel(ScreenModel(message = e.message))
            }))
    }

    fun pay(amount: String, number: String, expiry: String, cvv: String, holder: String) {
        val digits = number.filter(Char::isDigit)
        // Any blank field gives an empty token. Otherwise digits, expiry, cvv and holder are
        // joined by semicolons, with spaces dropped from the number: "1234 5678" becomes 12345678.
        val token = listOf(digits, expiry, cvv, holder).takeIf { card -> card.all { it.isNotBlank() } }?.joinToString(";").orEmpty()
        viewState.setProgressVisible(true)
        // An amount that is not a whole number is sent as 0, and the card is shown masked down to
        // its last four digits.
        disposables.add(orders.payOrderWithCard(orderId, amount.toIntOrNull() ?: 0, token, PaymentCard("**** " + digits.takeLast(4), expiry))
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doFinally { viewState.setProgressVisible(false) }
            .subscribe({
                if (it.isSuccess) load() else {
                    viewState.showModel(ScreenModel(message = it.message))
                    viewState.setFinished(false)
                }
            }, { viewState.showModel(ScreenModel(message = it.message)) }))
    }

    override fun onDestroy() = disposables.dispose()
}
