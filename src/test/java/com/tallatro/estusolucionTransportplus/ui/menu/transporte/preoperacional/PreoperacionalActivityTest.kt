package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.content.Context
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tallatro.estusolucionTransportplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ServicioSoap

@RunWith(RobolectricTestRunner::class)
class PreoperacionalActivityTest {

    private val servicio = ServicioSoap(
        usuarios = mutableMapOf(7 to ("Ana" to "Rojas")),
        preguntas = mutableMapOf(3 to listOf(1 to "Frenos en buen estado", 2 to "Luces funcionando"))
    ).start()

    @Before
    fun preferencias() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.getString(R.string.SPREF), Context.MODE_PRIVATE).edit()
            .putString("urlColegio", servicio.url).putInt("idUsuario", 7)
            .putInt("idPlaca", 3).putString("strPlacaTitle", "ABC123").commit()
    }

    @After
    fun detener() = servicio.stop()

    private fun esperar(condicion: () -> Boolean) {
        val limite = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicion()) return
            check(System.currentTimeMillis() < limite) { "tiempo agotado" }
            Thread.sleep(10)
        }
    }

    @Test
    fun abreLaListaConLasPreguntasDeLaPlaca() {
        val activity = Robolectric.buildActivity(PreoperacionalActivity::class.java).setup().get()
        val lista = activity.findViewById<ListView>(R.id.itemsPreguntasPesv)
        val viewModel = ViewModelProvider(activity)[PreoperacionalViewModel::class.java]
        esperar { lista.adapter?.count == 2 && viewModel.fullNameConductor == "Ana Rojas" }

        assertEquals("Preoperacional - App SisColint V1.0", activity.findViewById<TextView>(R.id.lblTextoToolbar).text)
        assertEquals("ABC123", activity.findViewById<TextView>(R.id.txtCarro).text.toString())
        val fila = lista.adapter.getView(1, null, lista)
        assertEquals("Luces funcionando", fila.findViewById<TextView>(R.id.txtPregunta).text)
    }
}
