package eb

/** An order as the orders feed sends it. */
data class Order(val id: Int, val number: String, val status: String, val total: Double)
