/*
 * Tests ping timing against real loopback sockets. server accepts connects, while a connect to
 * closedPort is refused. Task(profile).call() stores the measured time in profile.elapsed, or -1
 * on failure, and returns a result that holds the same profile. A gost profile is timed at its
 * gost endpoint instead of host and remotePort. PingTask.run pings every profile and then passes
 * the very list it was given, even null, to onComplete.
 */
package com.cydanex.ssrclient.util

import com.cydanex.ssrclient.database.Profile
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PingTaskTest {

    private val loopback = InetAddress.getLoopbackAddress().hostAddress
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * use closes the socket right after its port is read, leaving a port nothing listens on.
     */
    private val closedPort = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }

    @After
    fun close() = server.close()

    private fun profile(port: Int) = Profile().apply {
        name = "p$port"
        host = loopback
        remotePort = port
        // -2 is neither a time nor the failure value, so each assertion proves that call()
        // overwrote it.
        elapsed = -2
    }

    @Test
    fun taskTimesAConnectToTheProfile() {
        val profile = profile(server.localPort)
        val result = Task(profile).call()
        assertSame(profile, result.profile)
        assertTrue(profile.elapsed >= 0)
    }

    @Test
    fun refusedConnectGivesMinusOne() {
        val profile = profile(closedPort)
        Task(profile).call()
        assertEquals(-1L, profile.elapsed)
    }

    @Test
    fun gostProfileIsPingedAtItsGostServer() {
        // host and remotePort point at the refused port, so a non-negative time can only come from
        // the gost endpoint.
        val profile = profile(closedPort).apply {
            useGost = true
            gostServerIp = loopback
            gostServerPort = server.localPort
        }
        Task(profile).call()
        assertTrue(profile.elapsed >= 0)
    }

    @Test
    fun pingTaskPingsEveryProfileThenCompletes() {
        val profiles = listOf(profile(server.localPort), profile(closedPort))
        var completed: List<Profile>? = null
        PingTask(profiles, object : PingTask.OnTaskComplete {
            override fun onComplete(profiles: List<Profile>?) {
                completed = profiles
            }
        }).run()
        assertSame(profiles, completed)
        assertTrue(profiles[0].elapsed >= 0)
        assertEquals(-1L, profiles[1].elapsed)
    }

    @Test
    fun nullListStillCompletes() {
        var called = false
        PingTask(null, object : PingTask.OnTaskComplete {
            override fun onComplete(profiles: List<Profile>?) {
                assertNull(profiles)
                called = true
            }
        }).run()
        assertTrue(called)
    }
}
