/*
 * Captures the type List of CatalogItemColumns.Item so Gson keeps its element type at runtime.
 */
package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken
import eb.CatalogItemColumns

class ItemListType internal constructor() : TypeToken<List<CatalogItemColumns.Item>>()
