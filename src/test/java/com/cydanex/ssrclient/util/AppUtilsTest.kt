/*
 * Tests AppUtils.getUniqueID against the ANDROID_ID secure setting, written through Robolectric's
 * content resolver before each call. A real ID gives the name-based (MD5, version 3) UUID string
 * of its bytes. A null ID, a blank ID or one listed value gives an empty string.
 */
package com.cydanex.ssrclient.util

import android.provider.Settings
import com.ixrefen.MainApplication
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    /**
     * Robolectric creates the manifest application before each test, so app is already set here
     * and the !! does not throw.
     */
    private val app = MainApplication.app!!

    private fun androidId(id: String?) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    @Test
    fun uniqueIdIsTheNameBasedUuidOfAndroidId() {
        androidId("a1b2c3d4e5f60718")
        val expected = UUID.nameUUIDFromBytes("a1b2c3d4e5f60718".toByteArray()).toString()
        assertEquals(expected, AppUtils.getUniqueID(app))
        // The second call shows that the result stays the same across calls.
        assertEquals(expected, AppUtils.getUniqueID(app))
    }

    @Test
    fun uniqueIdIsEmptyForAbsentBlankOrKnownBadAndroidId() {
        for (id in listOf(null, " ", "9774d56d682e549c")) {
            androidId(id)
            assertEquals("", AppUtils.getUniqueID(app))
        }
    }
}
