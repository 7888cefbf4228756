package mapper

import model.Stop
import remote.InfoRemoteSource

/** Info pages of the backend. */
class ShopMapper {
    fun toStop(page: InfoRemoteSource.InfoPage): Stop = Stop(page.title, page.text)
}
