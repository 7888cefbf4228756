package mapper

import model.Stop
import remote.InfoRemoteSource

/** Info pages of the backend. */
class InfoPageMapper {
    fun toStop(page: InfoRemoteSource.InfoPage): Stop = Stop(page.title, page.text)
}
