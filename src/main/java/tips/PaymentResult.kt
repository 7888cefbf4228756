package tips

/** Of the tips paid for an order (OrderApi); its members come with them. */
class PaymentResult
