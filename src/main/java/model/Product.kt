package model

import java.io.Serializable

/** A dish of the catalog with its variants (sizes, portions). */
data class Product(val id: Int, val name: String?, val categoryId: Int?, val items: List<ProductDetails>) : Serializable
