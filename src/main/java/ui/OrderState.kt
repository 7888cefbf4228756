package ui

/** The state the order screen shows (OrderView.showState); no code of the tree reads members of it. */
class OrderState
