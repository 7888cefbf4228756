/*
 * Converts between backend cart entities and app models. Cart lines go through CartEntryMapper,
 * the address goes through GeoMapper, and available gifts go through ProductMapper with no tags.
 * Payment types are stored as the enum's name and read back with valueOf. Order results keep the
 * backend's fields and add whether a promo applied.
 */
package cart

import entity.CartEntity
import entity.OrderCreateResponse
import mapper.GeoMapper
import mapper.ProductMapper
import mapper.RegionMapper
import model.Cart
import model.CartItem
import model.DeliveryMode
import model.GiftItem
import model.OrderCommentResult
import payment.PaymentTypeEnum

/** The cart, its lines, orders and payment types between the backend and the app. */
class CartMapper(
    private val geoMapper: GeoMapper,
    private val productMapper: ProductMapper,
    private val regionMapper: RegionMapper,
    private val entryMapper: CartEntryMapper
) {
    /**
     * Missing lists become empty, except errors, which stay null when the backend sent none. A
     * single address is mapped through the list-based GeoMapper, and the first result is taken.
     * Available gifts are mapped with an empty tag map, so they carry no tags.
     */
    fun mapCart(entity: CartEntity): Cart? = Cart(
        entity.id,
        entity.items.orEmpty().map { entryMapper.toCartItem(it) },
        mapCartItems(entity.errors),
        entity.cityId,
        DeliveryMode.DeliveryType.of(entity.deliveryType),
        entity.departmentId,
        entity.address?.let { geoMapper.toAddresses(listOf(it)).first() },
        entity.sum,
        entity.deliveryPrice,
        entity.freeDeliveryFrom,
        entity.discount,
        entity.total,
        entity.bonuses,
        entity.couponId,
        entity.promoCode,
        entity.compensations.orEmpty(),
        entity.additionals.orEmpty(),
        entity.gifts.orEmpty().map { GiftItem(it.id, it.count) },
        entity.availableGifts.orEmpty().map { productMapper.toProductDetails(it, emptyMap()) },
        entity.deliveryTime,
        entity.additionalOffers.orEmpty(),
        entity.compensationOffers.orEmpty(),
        entity.bonusesAvailable,
        entity.bonusesGained
    )

    /**
     * A null input gives null, unlike the cart lines in mapCart, which become an empty list.
     */
    fun mapCartItems(items: List<CartEntity.Item>?): List<CartItem>? = items?.map { entryMapper.toCartItem(it) }

    /**
     * Keeps only the option ids, in their order.
     */
    fun mapOptions(options: List<CartItem.Option>): List<Int> = options.map { it.id }

    /** The payment type as the cache keeps it. */
    fun mapPaymentTypeEntity(type: PaymentTypeEnum): String = type.name

    /**
     * valueOf throws IllegalArgumentException for a name not in PaymentTypeEnum, so only names
     * written by mapPaymentTypeEntity read back.
     */
    fun mapPaymentType(type: String): PaymentTypeEnum = PaymentTypeEnum.valueOf(type)

    /**
     * isPromoApplied comes from the caller, not from the response.
     */
    fun mapOrderResult(result: OrderCreateResponse, isPromoApplied: Boolean): OrderCommentResult =
        OrderCommentResult(result.orderId, result.isFailed, result.message, result.paymentUrl, isPromoApplied)
}
