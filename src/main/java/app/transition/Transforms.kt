/*
 * Gives Glide a cross-fade transition; each call returns a new options object.
 */
package app.transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** How the catalog's pictures appear once loaded. */
object Transforms {
    fun standard(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
