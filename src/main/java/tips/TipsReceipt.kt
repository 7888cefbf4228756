package tips

import java.util.Date

/** The receipt of the tips paid for an order: how much, with which card, when. */
data class TipsReceipt(val orderId: Int, val amount: Int, val cardMask: String?, val date: Date?)
