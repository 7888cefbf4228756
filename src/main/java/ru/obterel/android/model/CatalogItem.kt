package ru.obterel.android.model

/**
 * A dish card as CatalogItemView shows it, with its modifiers and its combo's selector. The card's
 * presenter is not in this tree (see CartItemPresenter), so nothing makes one and the view's
 * commands name only the types.
 */
class CatalogItem {
    class Modifier
    class ComboSelector
}

/** A comment that can go with a dish of the card (the same holds). */
class Comment
