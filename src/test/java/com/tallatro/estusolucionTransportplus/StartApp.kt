/*
 * Order matters here. The service starts first so its url can go into the preferences, and the
 * preferences are committed before the activity is built. Output is read only after the wait
 * confirms that the data has arrived.
 */
package com.tallatro.estusolucionTransportplus

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional.PreoperacionalActivity
import com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional.PreoperacionalViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.ServicioSoap
import java.io.File

/**
 * The README's start command (not a test; surefire leaves it out unless asked with -Dtest=StartApp):
 * starts the SOAP service stand-in with a sample user, plate and questions, writes the preferences
 * that login and plate choice would have written, opens PreoperacionalActivity (with the "route"
 * extra from -Droute=...), prints what the screen shows and saves target/preoperacional.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The keys 7 and 3 match idUsuario and idPlaca written below.
        val servicio = ServicioSoap(
            usuarios = mutableMapOf(7 to ("Ana" to "Rojas")),
            preguntas = mutableMapOf(3 to listOf(
                1 to "Frenos en buen estado", 2 to "Luces delanteras y traseras funcionando",
                3 to "Llantas con presión adecuada", 4 to "Botiquín y extintor a bordo"))
        ).start()
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the values are in place before the activity is created.
        context.getSharedPreferences(context.getString(R.string.SPREF), Context.MODE_PRIVATE).edit()
            .putString("urlColegio", servicio.url).putInt("idUsuario", 7)
            .putInt("idPlaca", 3).putString("strPlacaTitle", "ABC123").commit()

        // Without -Droute, getProperty returns null and the extra is null.
        val intent = Intent(context, PreoperacionalActivity::class.java).putExtra("route", System.getProperty("route"))
        val activity = Robolectric.buildActivity(PreoperacionalActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[PreoperacionalViewModel::class.java]
        val lista = activity.findViewById<ListView>(R.id.itemsPreguntasPesv)
        // lista is null when the shown layout has no question list; then only the name is awaited,
        // for at most esperar's ten seconds.
        esperar { viewModel.fullNameConductor.isNotBlank() && (lista == null || lista.adapter != null) }

        println("Servicio SOAP (stand-in): ${servicio.url}")
        println("Barra: ${activity.findViewById<TextView>(R.id.lblTextoToolbar).text}")
        activity.findViewById<TextView>(R.id.txtCarro)?.let { println("Placa: ${it.text}") }
        println("Conductor: ${viewModel.fullNameConductor}")
        lista?.adapter?.let { adapter ->
            for (i in 0 until adapter.count) {
                // getView inflates a fresh row, so the text comes from the adapter's item rather
                // than from a row on screen.
                println("Pregunta ${i + 1}: ${adapter.getView(i, null, lista).findViewById<TextView>(R.id.txtPregunta).text}")
            }
        }

        val pantalla = activity.window.decorView
        // The bitmap matches the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        val imagen = Bitmap.createBitmap(pantalla.width, pantalla.height, Bitmap.Config.ARGB_8888)
        pantalla.draw(Canvas(imagen))
        // A relative path, so the file lands under the working directory's target folder.
        val archivo = File("target/preoperacional.png")
        archivo.outputStream().use { imagen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Captura: ${archivo.absolutePath}")
        servicio.stop()
    }
}
