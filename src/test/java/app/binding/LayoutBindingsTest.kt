/*
 * Checks under Robolectric, with the app theme, that every generated view-binding class in
 * app.binding builds against its own layout. Classes with an inflate method are inflated through
 * it, and bind-only ones are bound to the layout found from their name. It also checks the message
 * bind gives for a missing view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.R

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Layouts of bind-only bindings whose name is not the class name in snake case. */
    private val layoutNames = mapOf(
        "LoadingBinding" to "loading_view",
        "LoginBinding" to "fragment_auth_cart",
        "DishListBinding" to "fragment_dish_type",
    )

    private fun layoutOf(name: String): Int {
        // Names not in the map are derived, e.g. PhotoInfoBinding drops Binding to PhotoInfo, gets
        // an underscore before each capital that follows a lowercase letter or digit, giving
        // Photo_Info, and is lowercased to photo_info.
        val layout = layoutNames[name] ?: name.replace("Binding", "")
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
        return context.resources.getIdentifier(layout, "layout", context.packageName)
    }

    private fun bindOnItsLayout(type: Class<*>): Any? {
        val methods = type.methods.filter { it.name == "inflate" }
        // The three-argument inflate resolves layout params against a throwaway parent without
        // attaching to it; merge layouts only have the two-argument form.
        methods.find { it.parameterTypes.size == 3 }?.let { return it.invoke(null, inflater, FrameLayout(context), false) }
        methods.find { it.parameterTypes.size == 2 }?.let { return it.invoke(null, inflater, FrameLayout(context)) }
        val root = inflater.inflate(layoutOf(type.simpleName), FrameLayout(context), false)
        return type.getMethod("bind", View::class.java).invoke(null, root)
    }

    @Test
    fun everyBindingBindsItsOwnLayout() {
        // The classes are found through the folder holding LoadingBinding's class file, so the
        // bindings must be on the classpath as a directory, not a jar.
        val folder = File(javaClass.classLoader!!.getResource("app/binding/LoadingBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
            .map { Class.forName("app.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        val failed = bindings.mapNotNull { type ->
            runCatching { (bindOnItsLayout(type) as ViewBinding).root as View }
                .exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        // The minimum count keeps the test from passing on a scan that found almost nothing.
        assertTrue(bindings.size >= 88)
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val error = assertThrows(NullPointerException::class.java) {
            // An empty ConstraintLayout has none of the views, and bind names the first one it
            // looks for, the one with id button.
            PhotoInfoBinding.bind(ConstraintLayout(context))
        }
        assertEquals("Missing required view with ID: ru.obterel.android:id/button", error.message)
    }
}
