package com.github.shadowsocks.utils

import android.util.Log

/**
 *
 *  Description  : Simple util to print log messages
 *
 */
object LogUtil {
    private const val debug = true

    /**
     * Method to print debug messages, while debug is set
     */
    fun d(TAG: String, msg: String) {
        if (debug) {
            val threadId = Thread.currentThread().id
            Log.d(TAG, "$threadId - $msg")
        }
    }

    /**
     * Method to print error messages
     */
    fun e(TAG: String, msg: String) {
        // The thread id prefix, e.g. "12 - started", separates interleaved lines from different
        // threads.
        val threadId = Thread.currentThread().id
        Log.e(TAG, "$threadId - $msg")
    }

    /**
     * Method to print info messages
     */
    fun i(TAG: String, msg: String) {
        val threadId = Thread.currentThread().id
            Log.i(TAG, "$threadId - $msg")
    }

    /**
     * Method to print a map of properties, adding the current thread id to it
     */
    fun i(TAG: String, properties: MutableMap<String, String>) {
        // Writes into the caller's map, overwriting any existing "currentThreadId" entry; the
        // caller keeps the added key.
        properties.put("currentThreadId", Thread.currentThread().id.toString())
            Log.i(TAG, properties.toString())
    }
}
