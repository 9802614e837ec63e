package com.tallatro.estusolucionTransportplus

import android.app.Application
import android.content.Context

/**
 * Keeps the application context for the classes that are created without one (Repository,
 * GuiaDatabaseRepository).
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
            private set
    }
}
