/*
 * Declares an empty interface whose implementers must provide no members.
 */
package ru.obterel.android.data.db.catalog

interface CatalogMarker
