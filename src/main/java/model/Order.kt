package model

/** An order of the user; its members come with the orders. */
class Order {
    /** The user's score of an order. */
    class OrderScore
}
