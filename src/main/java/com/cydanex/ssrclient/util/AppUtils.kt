/*
 * Derives a device-stable identifier string from the Android secure ID and exposes the
 * application's data directory path.
 */
package com.cydanex.ssrclient.util

import android.content.Context
import android.provider.Settings
import com.ixrefen.MainApplication
import java.nio.charset.Charset
import java.util.UUID

/**
 * 应用共用的工具方法.
 */
object AppUtils {

    fun getUniqueID(context: Context): String {
        var uniqueID: String? = null
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // Null, blank and one fixed hard-coded value are rejected, so those devices get an empty
        // string.
        if (androidID != null && androidID.isNotBlank() && androidID != "9774d56d682e549c") {
            uniqueID = try {
                val bytes = androidID.toByteArray(Charset.forName("utf8"))
                // A name-based UUID of the UTF-8 bytes always maps the same ID to the same UUID
                // string.
                UUID.nameUUIDFromBytes(bytes).toString()
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
        return if (uniqueID.isNullOrBlank()) {
            ""
        } else {
            uniqueID
        }
    }

    fun getDataDir(): String {
        return MainApplication.app!!.applicationInfo.dataDir
    }

}
