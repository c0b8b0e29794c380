/*
 * Runs an external command on a background guard thread and relaunches it each time it exits,
 * until destroyed. start blocks on a semaphore until the guard thread either launches the process
 * for the first time or ends, and then rethrows any IOException the thread recorded. restart and
 * the guard loop synchronize on the instance, so a requested kill is not counted as a crash. An
 * exit that was not requested and comes within one second of launch stops the loop. destroy sets
 * the flag, interrupts the thread, kills the process and then joins the thread.
 */
package com.cydanex.ssrclient.util

import android.util.Log
import java.io.IOException
import java.util.concurrent.Semaphore

class GuardedProcess(var cmd: List<String>) {


    @Volatile
    private var guardThread: Thread? = null
    @Volatile
    private var process: Process? = null
    @Volatile
    private var isDestroyed = false
    @Volatile
    private var isRestart = false

    @Volatile
    var ioException: IOException? = null


    @Throws(IOException::class)
    fun start(onRestartCallback: (() -> Unit)? = null): GuardedProcess {

        // Acquired here so the second acquire below waits until the guard thread releases, either
        // after the first launch or on exit.
        val semaphore = Semaphore(1)
        semaphore.acquire()

        guardThread = Thread(Runnable {

            var callback: (() -> Unit)? = null

            try {

                while (!isDestroyed) {
                    val startTime = System.currentTimeMillis()

                    process = ProcessBuilder(this.cmd).redirectErrorStream(true).start()
                    process?.inputStream?.let { StreamLogger(it, TAG).start()}

                    // The callback is skipped on the first launch and invoked on every later
                    // relaunch.
                    if (null == callback) {
                        callback = onRestartCallback
                    } else { //restart not first time
                        callback.invoke()
                    }

                    semaphore.release()
                    process?.waitFor()

                    synchronized(this) {

                        if (isRestart) {
                            isRestart = false
                        } else {

                            // Example: a process that dies 300 ms after launch, without restart()
                            // having been called, ends guarding.
                            if (System.currentTimeMillis() - startTime < 1000) {
                                //exited within 1 sec, stop guard
                                Log.w(TAG, "process exit too fast, stop guard: $cmd")
                                isDestroyed = true
                            }

                        }
                    }

                }

            } catch (e: InterruptedException) {
                Log.i(TAG, "thread interrupt, destroy process: $cmd")
                process?.destroy()
            } catch (e: IOException) {
                ioException = e
            } finally {
                semaphore.release()
            }

        }, "GuardThread-" + this.cmd)

        guardThread?.start()

        semaphore.acquire()
        if (null != ioException) {
            throw ioException!!
        }

        return this
    }

    fun destroy() {
        isDestroyed = true
        guardThread?.interrupt()
        process?.destroy()
        try {
            guardThread?.join()
        } catch (e: InterruptedException) {
            //ignore
        }
    }

    fun restart() {
        synchronized(this) {
            isRestart = true
            process?.destroy()
        }
    }

    @Throws(InterruptedException::class)
    fun waitFor(): Int {
        guardThread?.join()
        // Always 0; the process exit code is not returned.
        return 0
    }

    private val TAG: String = "GuardedProcess"
}
