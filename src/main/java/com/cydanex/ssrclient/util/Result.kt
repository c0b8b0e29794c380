/*
 * Wraps the pinged profile as the value a Task returns.
 */
package com.cydanex.ssrclient.util

import com.cydanex.ssrclient.database.Profile

class Result(val profile: Profile)
