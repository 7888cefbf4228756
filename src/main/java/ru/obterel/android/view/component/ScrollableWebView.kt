/*
 * A WebView with no additions, inflatable from XML through the generated constructors.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
