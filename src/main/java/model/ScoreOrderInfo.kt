package model

/** Of the orders (OrderApi); its members come with them. */
class ScoreOrderInfo
