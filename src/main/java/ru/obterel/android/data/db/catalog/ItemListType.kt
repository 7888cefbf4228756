package ru.obterel.android.data.db.catalog

import com.google.gson.reflect.TypeToken
import eb.InternetConnectionErrorBinding

/**
 * Lets Gson build Item objects instead of untyped maps for each element.
 */
class ItemListType internal constructor() : TypeToken<List<InternetConnectionErrorBinding.Item>>()
