// Stand-in for the app's key-value storage: the values are kept in a properties file, so that they
// outlive a restart as they do on the device.
package com.zendevia.storage

import java.io.File
import java.util.Properties

class KeyValueStorage(private val file: File) {

    /** Returns "" when nothing is stored under the key. */
    fun getString(key: String): String = load().getProperty(key, "")

    fun setValue(key: String, value: String) = update { it.setProperty(key, value) }

    fun clearValue(key: String) = update { it.remove(key) }

    private fun load() = Properties().apply { if (file.exists()) file.reader().use { load(it) } }

    @Synchronized
    private fun update(change: (Properties) -> Unit) {
        val properties = load().also(change)
        file.writer().use { properties.store(it, null) }
    }
}
