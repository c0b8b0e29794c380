/*
 * Thread that copies each line of a stream to the Android log under a given tag until end of
 * stream or a read error, then closes the reader.
 */
package com.cydanex.ssrclient.util

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

internal class StreamLogger(private val inputStream: InputStream, private val tag: String) : Thread() {

    override fun run() {
        val reader = BufferedReader(InputStreamReader(inputStream))
        try {
            do {
                val line = reader.readLine() ?: break
                Log.i(tag, line)
            } while (true)
        } catch (ignored: IOException) {
        } finally {
            reader.close()

        }
    }
}
