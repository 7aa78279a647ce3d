package com.solderel.calleyvoip

import android.app.Application

/**
 * The app's Application (named in the manifest). It creates the SIP core manager once, when the
 * process starts; screens reach it through LinphoneApplication.coreManager.
 */
class LinphoneApplication : Application() {
    companion object {
        lateinit var coreManager: CoreManager
            private set
    }

    override fun onCreate() {
        super.onCreate()
        coreManager = CoreManager(this)
    }
}
