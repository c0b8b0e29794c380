/*
 * Resolves host names to address strings and checks dotted IPv4 text; resolve filters every
 * looked-up address through isIP, which uses isNUM, unless IPv6 is enabled.
 */
package com.github.shadowsocks.utils

import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.regex.Pattern

/** useful tools */
object Utils {
    /** split host ip/dns to ip addresses, null when nothing resolves */
    private fun parseHostGetIPAddress(host: String): Array<String>? {
        // Only UnknownHostException becomes null; other exceptions propagate.
        return try {
            val allHost = InetAddress.getAllByName(host)
            if (allHost != null && allHost.isNotEmpty()) {
                Array(allHost.size) { allHost[it].hostAddress }
            } else {
                null
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            null
        }

    }

    /** check whether a string is a dotted IPv4 address. IPv4 only. */
    fun isIP(str: String): Boolean {
        if (str.length < 7 || str.length > 15) return false

        val ss = str.split("\\.".toRegex()).toTypedArray()
        Log.d("isIP",ss.toString())
        if(ss.size != 4) return false
        for(i in ss){
            if(!isNUM(i)) return false
            // Needed because isNUM matches an empty string, so "1..2.3" splits into four parts
            // with one empty.
            if(i.isEmpty()) return false
            if(Integer.parseInt(i)<0) return false
            if(Integer.parseInt(i)>255) return false
        }
        return true;
    }

    fun isNUM(str:String):Boolean {
        val regEx = "[0-9]*"
        val matches = Pattern.compile(regEx).matcher(str)
        return matches.matches()
    }

    /**
     * Overwrites the file; use closes the writer.
     */
    fun printToFile(path: String, value: String) = PrintWriter(File(path)).use {
        it.println(value)
    }

    /** returns the first resolved address, IPv4 only unless enableIPv6 */
    fun resolve(host: String, enableIPv6: Boolean = false): String? {
        // Lookup order is kept, so with enableIPv6 the first address may be IPv6.
        val addresses = parseHostGetIPAddress(host)?.filter { enableIPv6 || isIP(it) }
        if (addresses != null && addresses.isNotEmpty()) return addresses[0]
        return null
    }
}
