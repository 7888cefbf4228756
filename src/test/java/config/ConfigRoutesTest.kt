/*
 * Checks ConfigRepositoryImpl through the real config API against a Backend. The run block stores
 * the backend URL before ConfigApiProvider.provide() builds the API, so the repository talks to
 * this backend. Settings must equal the backend's settings JSON parsed into AppSettingsState, and
 * the first-launch flag holds only until settings are fetched. The notifications switch, set
 * through the repository, is read back through device info.
 */
package config

import app.settings.AppSettingsState
import backend.Backend
import backend.Json
import network.ConfigApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.ConfigRemoteSource
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class ConfigRoutesTest {
    private val backend = Backend().apply { start() }
    private val repository = run {
        SettingsStore(RuntimeEnvironment.getApplication()).baseUrl = backend.url
        ConfigRepositoryImpl(ConfigRemoteSource(ConfigApiProvider.provide()))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun settingsComeFromTheBackendsData() {
        val expected = Json.gson.fromJson(backend.state.data.settings, AppSettingsState::class.java)
        // isFirstLaunch turns false only after getSettings has run.
        assertTrue(repository.isFirstLaunch())
        assertEquals(expected, repository.getSettings().blockingGet())
        assertFalse(repository.isFirstLaunch())
    }

    @Test
    fun notificationsSwitchIsKeptByTheBackend() {
        // The backend starts with notifications off.
        assertFalse(repository.getDeviceInfo().blockingGet().notificationsEnabled)
        repository.setNotificationsEnabled(true)
        assertTrue(repository.getDeviceInfo().blockingGet().notificationsEnabled)
    }
}
