package promo

/** The bonuses part of the promo block (PromoView.showPromoModel); no code of the tree reads members of it. */
class PromoModel
