/*
 * Copies an info page's title and text into the model.
 */
package mapper

import model.InfoPage
import remote.InfoRemoteSource

/** Info pages of the backend. */
class InfoPageMapper {
    fun toInfoPage(page: InfoRemoteSource.InfoPage): InfoPage = InfoPage(page.title, page.text)
}
