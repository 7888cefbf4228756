/*
 * Gives the order flow the chosen payment type, read from the app cache.
 */
package repository

import domain.OrderRepository
import io.reactivex.Single
import mapper.CartItemMapper
import payment.PaymentTypeEnum
import remote.InfoRemoteSource
import ru.obterel.android.data.cache.AppCache

/** The graph hands over the info source and the cart line mapper too; the payment type lives in the cache. */
class OrderRepositoryImpl(
    infoRemoteSource: InfoRemoteSource,
    cartItemMapper: CartItemMapper,
    private val cache: AppCache
) : OrderRepository {

    /**
     * Runs at subscription, not at call; a missing value or a name that matches no PaymentTypeEnum
     * constant throws, and fromCallable turns either into the Single's error.
     */
    override fun getPaymentType(): Single<PaymentTypeEnum> = Single.fromCallable {
        PaymentTypeEnum.valueOf(cache.paymentType() ?: throw IllegalStateException("No payment type chosen"))
    }
}
