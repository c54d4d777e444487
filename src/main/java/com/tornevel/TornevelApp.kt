package com.tornevel

import android.app.Application
import com.tornevel.image.CrashlyticsTree
import timber.log.Timber

/**
 * The app's start: plants the tree that hands logged errors to the crash reports.
 */
class TornevelApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
    }
}
