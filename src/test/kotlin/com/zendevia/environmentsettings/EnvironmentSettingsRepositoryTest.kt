/*
 * Tests EnvironmentSettingsRepository against a loopback EnvironmentSettingsServer and a
 * properties-file KeyValueStorage, both kept in a per-test temporary directory. Each test sets up
 * the backend by writing, deleting or breaking the served file, or by stopping the server. It then
 * fetches through a freshly built container and checks the result subtype, its config and what is
 * cached under environment_config_key.
 */
package com.zendevia.environmentsettings

import com.google.gson.Gson
import com.zendevia.authentication.Authenticator
import com.zendevia.backend.EnvironmentSettingsServer
import com.zendevia.di.functions.container
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.internal.EnvironmentConfigDeserializer
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path

class EnvironmentSettingsRepositoryTest {
    /**
     * JUnit injects a new directory for each test, so neither file carries over between tests.
     */
    @TempDir
    lateinit var dir: Path
    private lateinit var settingsFile: Path
    private lateinit var server: EnvironmentSettingsServer
    private lateinit var storage: KeyValueStorage

    @BeforeEach
    fun startBackend() {
        settingsFile = dir.resolve("env_settings.json")
        // Port 0 lets the system pick a free port, which fetch reads back through server.port.
        server = EnvironmentSettingsServer(0, settingsFile).start()
        // The same storage object goes into every container, so the next fetch and the assertions
        // see what one fetch cached.
        storage = KeyValueStorage(dir.resolve("storage.properties").toFile())
    }

    @AfterEach
    fun stopBackend() = server.stop()

    /** Loads the module beside the host's bindings, as the app does, and fetches once. */
    private fun fetch(): EnvironmentSettingsResult? = runBlocking {
        // A new container per call means no repository instance is reused, so only the stored and
        // served files link one fetch to the next.
        val hostModule = module {
            singleProvide { Gson() }
            singleProvide { Authenticator("test-token") }
            singleProvide { HttpClient("http://localhost:${server.port}") }
            singleProvide { storage }
        }
        container(hostModule, environmentSettingsModule).provide<EnvironmentSettingsRepository>().fetch()
    }

    private fun serve(body: String) = Files.writeString(settingsFile, body)

    @Test
    fun remoteFetchGivesParsedConfigAndCachesRawJson() {
        serve(settingsJson())
        val log = ByteArrayOutputStream()
        val stderr = System.err
        // The logger writes to standard error, so it is redirected here to capture the log line,
        // and the finally block restores it even if fetch throws.
        System.setErr(PrintStream(log, true))
        val result = try { fetch() } finally { System.setErr(stderr) }

        val config = assertInstanceOf(EnvironmentSettingsResult.Remote::class.java, result).environmentConfig
        assertEquals("app-1", config.multiStreamConfig.appId)
        // Layouts are keyed by the entry count of each inner array: [[FULL], [FULL, HALF]] gives 1
        // to [FULL] and 2 to [FULL, HALF].
        assertEquals(mapOf(1 to listOf(FULL), 2 to listOf(FULL, HALF)), config.multiStreamConfig.layouts)
        assertEquals(
            CommerceTrackingConfig(listOf("product:*"), listOf("session:*"), 24, 48, listOf("utm_source")),
            config.commerceTrackingConfig,
        )
        assertEquals(EventTrackingConfig(listOf("purchase"), listOf("debug")), config.eventTrackingConfig)
        assertEquals("Bearer test-token", server.lastAuthorization)
        // The cache holds the response body exactly as served, not a re-serialized copy.
        assertEquals(settingsJson(), storage.getString("environment_config_key"))
        assertTrue("D/EnvironmentSettings: Using remote environment config" in log.toString(), log.toString())
    }

    @Test
    fun failingBackendGivesCachedConfig() {
        serve(settingsJson())
        val cached = fetch()!!.environmentConfig
        // The three breakages run in turn against one cache: deleting the file gives 404, a single
        // space gives a blank body, and cutting before "tracking_config" leaves unbalanced JSON.
        // Each must still give Local with the first config.
        val failures = mapOf(
            "error status" to { Files.delete(settingsFile) },
            "blank body" to { serve(" ") },
            "malformed JSON" to { serve(settingsJson().substringBefore("\"tracking_config\"")) },
        )
        for ((failure, breakBackend) in failures) {
            breakBackend()
            val result = fetch()
            assertInstanceOf(EnvironmentSettingsResult.Local::class.java, result, failure)
            assertEquals(cached, result!!.environmentConfig, failure)
        }
    }

    @Test
    fun noCacheAndNoBackendGivesDefaults() {
        // The server is stopped before any fetch, and no storage file exists yet, so there is
        // neither a remote answer nor a cache.
        server.stop()
        val config = assertInstanceOf(EnvironmentSettingsResult.Default::class.java, fetch()).environmentConfig

        assertEquals("", config.multiStreamConfig.appId)
        assertEquals(mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4), config.multiStreamConfig.layouts.mapValues { it.value.size })
        assertEquals(listOf("session:*", "system:*", "feed:*", "*:*_impression"), config.commerceTrackingConfig.engagementTrackingBlockList)
        assertEquals(8766, config.commerceTrackingConfig.engagementTrackingExpirationHours)
        assertEquals(EventTrackingConfig(emptyList(), emptyList()), config.eventTrackingConfig)
    }

    @Test
    fun unparseableCacheIsClearedAndGivesDefaults() {
        // getString gives "" for an absent key, so the check below holds whether the repository
        // removed the junk entry or blanked it.
        storage.setValue("environment_config_key", "junk")
        server.stop()

        assertInstanceOf(EnvironmentSettingsResult.Default::class.java, fetch())
        assertEquals("", storage.getString("environment_config_key"))
    }

    @Test
    fun laterLayoutArrayWithSameNumberOfEntriesIsKept() {
        // Both inner arrays have one entry and so share key 1, and HALF, the later one, replaces
        // FULL.
        val config = EnvironmentConfigDeserializer(Gson()).parseEnvironmentConfig(settingsJson("[[$FULL_JSON], [$HALF_JSON]]"))

        assertEquals(mapOf(1 to listOf(HALF)), config.multiStreamConfig.layouts)
    }

    private companion object {
        const val FULL_JSON = """{"height": 1.0, "width": 1.0, "x_axis": 0.0, "y_axis": 0.0}"""
        const val HALF_JSON = """{"height": 1.0, "width": 0.5, "x_axis": 0.5, "y_axis": 0.0}"""
        val FULL = MultiStreamConfigLayout(1.0, 1.0, 0.0, 0.0)
        val HALF = MultiStreamConfigLayout(1.0, 0.5, 0.5, 0.0)

        /**
         * Only the layout part can be swapped, and the default gives inner arrays of one and two
         * entries.
         */
        fun settingsJson(layout: String = "[[$FULL_JSON], [$FULL_JSON, $HALF_JSON]]") = """
            {"multi_stream_config": {"agora_app_id": "app-1", "layout": $layout},
             "commerce_tracking_config": {"engagement_tracking_allow_list": ["product:*"],
              "engagement_tracking_block_list": ["session:*"], "engagement_tracking_expiration_hours": 24,
              "traffic_source_tracking_expiration_hours": 48, "traffic_source_tracking_keys": ["utm_source"]},
             "tracking_config": {"event_allow_list": ["purchase"], "event_block_list": ["debug"]}}
        """.trimIndent()
    }
}
