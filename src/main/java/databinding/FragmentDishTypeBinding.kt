package databinding

/** The dish list of the promo event dialog is app.binding.DishListBinding. */
typealias FragmentDishTypeBinding = app.binding.DishListBinding
