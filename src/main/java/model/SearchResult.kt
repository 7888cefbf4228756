/*
 * The dish variants a catalog search found.
 */
package model

class SearchResult(val products: List<ProductDetails>)
