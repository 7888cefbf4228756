package ru.obterel.android.data.db.tags

/**
 * The DAO of the tags table; AppDatabase_Impl uses it only as the key of its type converters.
 */
interface TagsDao
