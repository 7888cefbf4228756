/*
 * Lets a view show or hide loading. The default does nothing.
 */
package base

interface ProgressView {
    fun showLoading(value: Boolean) {}
}
