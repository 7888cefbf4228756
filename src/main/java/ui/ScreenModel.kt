package ui

import tips.TipsReceipt

/** What the result-image screen shows (ResultView.showModel): a receipt, or the backend's word why there is none. */
class ScreenModel(val receipt: TipsReceipt? = null, val message: String? = null)
