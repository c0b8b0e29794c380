/*
 * Tests that LogUtil writes through android.util.Log, which Robolectric's ShadowLog captures. Each
 * string message is prefixed with the current thread's id and a dash, and keeps its level. The map
 * overload stores that id under currentThreadId in the caller's map, replacing any old value, and
 * then logs the map's toString.
 */
package com.github.shadowsocks.utils

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogUtilTest {

    private val threadId = Thread.currentThread().id

    private fun logged() = ShadowLog.getLogsForTag("T").map { it.type to it.msg }

    @Test
    fun messagesAreLoggedWithTheThreadIdAtTheirLevels() {
        LogUtil.e("T", "error")
        LogUtil.i("T", "info")
        LogUtil.d("T", "debug")
        assertEquals(listOf(Log.ERROR to "$threadId - error", Log.INFO to "$threadId - info",
            Log.DEBUG to "$threadId - debug"), logged())
    }

    @Test
    fun mapGetsTheThreadIdAndIsLogged() {
        val map = mutableMapOf("k" to "v", "currentThreadId" to "old")
        LogUtil.i("T", map)
        assertEquals(mapOf("k" to "v", "currentThreadId" to "$threadId"), map)
        assertEquals(listOf(Log.INFO to map.toString()), logged())
    }
}
