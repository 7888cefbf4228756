/*
 * Loads a URL into an ImageView with Glide, tied to the view's lifecycle; loadImage only calls
 * load.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures from the backend into image views (Glide). */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = load(view, url)
}
