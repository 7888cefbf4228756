package span

import android.text.style.ClickableSpan

/** A tappable stretch of text: its tap goes to onClick. */
abstract class ClickSpan : ClickableSpan()
