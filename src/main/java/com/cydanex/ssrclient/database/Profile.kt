/*
 * Keeps one server's connection settings, with an optional gost endpoint, plus the ping result
 * that pinging writes back.
 */
package com.cydanex.ssrclient.database

/**
 * A server profile; elapsed holds its last ping time in ms, -1 when the ping failed.
 */
class Profile {
    var name: String = ""
    var host: String = ""
    var remotePort: Int? = null
    var useGost: Boolean? = false
    var gostServerIp: String = ""
    var gostServerPort: Int? = null
    var elapsed: Long = 0
}
