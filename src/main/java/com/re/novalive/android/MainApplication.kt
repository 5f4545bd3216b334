package com.re.novalive.android

import android.app.Application
import android.os.Process

class MainApplication : Application() {
    companion object {
        /**
         * Ends the app by killing its own process.
         */
        fun exitApp() {
            Process.killProcess(Process.myPid())
        }
    }
}
