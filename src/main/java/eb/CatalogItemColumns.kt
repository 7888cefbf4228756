/*
 * Declares three member-less classes nested in one holder, usable only as type arguments.
 */
package eb

/**
 * Holds the element types of the catalog_items JSON columns (db/catalog *ListType); nothing reads
 * them yet.
 */
class CatalogItemColumns {
    class Entry
    class Item
    class Section
}
