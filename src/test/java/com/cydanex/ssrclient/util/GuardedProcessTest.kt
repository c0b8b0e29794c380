/*
 * Runs real shell commands through GuardedProcess and counts relaunches through the callback given
 * to start. The tests pin the guard's rules. A child that lived a second or more is relaunched,
 * and its output is logged under the GuardedProcess tag. A child that exits sooner ends the guard.
 * restart() relaunches on demand and destroy() stops everything. A failed launch reaches the
 * caller as an IOException.
 */
package com.cydanex.ssrclient.util

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GuardedProcessTest {

    private val restarts = AtomicInteger()

    /**
     * Polls every 20 ms for up to 10 s, then asserts once more, so a timeout fails the test
     * instead of passing silently.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test(timeout = 20000)
    fun logsOutputAndRelaunchesAfterARunOfASecondOrMore() {
        // Sleeping 1.2 s keeps each run just past the one-second threshold, so the guard
        // relaunches it.
        val process = GuardedProcess(listOf("sh", "-c", "echo guarded; sleep 1.2"))
            .start { restarts.incrementAndGet() }
        assertEquals(0, restarts.get())
        waitUntil { restarts.get() >= 1 }
        process.destroy()
        waitUntil { ShadowLog.getLogsForTag("GuardedProcess").any { it.msg == "guarded" } }
    }

    @Test(timeout = 20000)
    fun restartRelaunchesAndDestroyStops() {
        val process = GuardedProcess(listOf("sleep", "30")).start { restarts.incrementAndGet() }
        process.restart()
        waitUntil { restarts.get() == 1 }
        process.destroy()
        // After destroy, waitFor returns 0, not a killed child's status, and no further relaunch
        // is counted.
        assertEquals(0, process.waitFor())
        assertEquals(1, restarts.get())
    }

    @Test(timeout = 20000)
    fun exitWithinASecondStopsTheGuard() {
        // true exits at once, well under a second, so the guard stops and waitFor returns with no
        // relaunch.
        GuardedProcess(listOf("true")).start { restarts.incrementAndGet() }.waitFor()
        assertEquals(0, restarts.get())
    }

    @Test(expected = IOException::class)
    fun failedLaunchThrowsToTheCaller() {
        GuardedProcess(listOf("/no/such/program")).start()
    }
}
