package ui

/** What the order screen offers for the order as it stands (OrderView.showState). */
data class OrderState(val canCancel: Boolean, val canTip: Boolean, val courierOnTheWay: Boolean, val isPayable: Boolean)
