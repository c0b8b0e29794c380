/*
 * Pings one profile's server once over TCP, using the gost address when useGost is true, and
 * stores the average time in elapsed, or -1 on a nonzero code.
 */
package com.cydanex.ssrclient.util

import com.cydanex.ssrclient.database.Profile
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import top.tel.netdiag.TcpPing

class Task(private val profile: Profile) : Callable<Result> {

    override fun call(): Result {
        val isChecking = AtomicBoolean(true)

        var host = profile.host
        var port = profile.remotePort
        if (profile.useGost!!) {
            host = profile.gostServerIp
            port = profile.gostServerPort
        }

        TcpPing.start(host, port!!, 1, {
        }, {
            if (it.code == 0) profile.elapsed = it.avgTime.toLong() else profile.elapsed = -1L
            isChecking.set(false)
        }, profile.name)

        // Blocks, polling every 5 ms, until the result callback clears the flag.
        while (isChecking.get()) Thread.sleep(5)

        return Result(profile)

    }


}
