package request

import dto.AddressDto

/** deliveryType is "delivery", "self" or "self_car"; stopListStrategy "fail", "check" or "remove". */
class CalculateDeliveryRequest(
    val cityId: Int?,
    val deliveryType: String,
    val address: AddressDto?,
    val departmentId: Int?,
    val stopListStrategy: String
)
