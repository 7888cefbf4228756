package model

import java.util.Date

/** How long a delivery takes and when it would arrive. */
data class DeliveryTime(val minutes: Int, val arrival: Date)
