package Ua

/**
 * The address search's store in the flow's graph. The search presenter takes it
 * but keeps nothing in it, so it holds nothing.
 */
class DeliverySearchStore
