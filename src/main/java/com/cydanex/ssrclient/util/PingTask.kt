/*
 * Pings a list of profiles concurrently, one Task per profile on a cached thread pool. It then
 * calls the completion listener with the same list, whose elapsed fields the tasks have updated. A
 * null list skips pinging, but the listener is still called.
 */
package com.cydanex.ssrclient.util

import com.cydanex.ssrclient.database.Profile
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PingTask(val profiles: List<Profile>?, val onTaskComplete: OnTaskComplete? = null) : Runnable {

    override fun run() {

        if (profiles != null) {

            val executorService = Executors.newCachedThreadPool()
            val tasks = mutableListOf<Task>()

            for (profile in profiles) {
                tasks.add(Task(profile))
            }

            try {

                val futureList = mutableListOf<Future<Result>>()
                for (task in tasks) {
                    futureList.add(executorService.submit(task))
                }

                // Polls until each future is done, sleeping 1 ms for each unfinished one per pass.
                while (futureList.size > 0) {
                    val iterator = futureList.iterator()
                    while (iterator.hasNext()) {
                        val future = iterator.next()
                        if (future.isDone && !future.isCancelled) {
                            iterator.remove()
                        } else {
                            Thread.sleep(1)
                        }
                    }
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                executorService.shutdown()
            }

        }

        // Runs even when an exception ended the wait early.
        onTaskComplete?.onComplete(profiles)

    }


    interface OnTaskComplete {
        fun onComplete(profiles: List<Profile>?)
    }


}
