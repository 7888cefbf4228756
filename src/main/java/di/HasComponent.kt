/*
 * Something that holds a component of type T and returns it from getComponent.
 */
package di

interface HasComponent<T> {
    fun getComponent(): T
}
