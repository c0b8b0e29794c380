/*
 * Stores itself in a static field when created, so code without a Context can reach it; the field
 * is null before onCreate.
 */
package com.ixrefen

import android.app.Application

/**
 * The application the Android host creates; [app] holds the running instance.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        var app: MainApplication? = null
    }
}
