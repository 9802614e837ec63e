package com.tallatro.estusolucionTransportplus

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, while background threads do their work. */
fun esperar(condicion: () -> Boolean) {
    val limite = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condicion()) return
        check(System.currentTimeMillis() < limite) { "tiempo agotado" }
        Thread.sleep(10)
    }
}
