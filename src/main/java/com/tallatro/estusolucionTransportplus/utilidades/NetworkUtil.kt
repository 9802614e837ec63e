/*
 * Answers whether the device has a connected network, through the deprecated ConnectivityManager
 * API.
 */
package com.tallatro.estusolucionTransportplus.utilidades

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /** True when the system reports a connected network. */
    @Suppress("DEPRECATION")
    fun hayInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields null, and null == true is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
