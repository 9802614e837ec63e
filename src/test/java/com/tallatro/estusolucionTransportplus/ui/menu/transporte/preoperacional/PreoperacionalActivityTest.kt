/*
 * Drives PreoperacionalActivity against a ServicioSoap server on loopback that knows user 7 and
 * the two questions of plate 3. Before each test, the app's preferences are pointed at that server
 * with user 7 and plate 3 ABC123, and the server is stopped afterwards. The abrir helper builds
 * the activity, optionally at a later step given by the "route" extra, and waits until the view
 * model holds a driver name. The tests then answer, send, enter a kilometer reading, preview and
 * share the answers, go back from each step, and report a crash. Server, network and media-store
 * failures are switched on partway through the tests to check the error paths.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.tallatro.estusolucionTransportplus.ListaFiltrosActivity
import com.tallatro.estusolucionTransportplus.ListaPlacasActivity
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.esperar
import com.tallatro.estusolucionTransportplus.modelos.PreguntaPreoperacional
import com.tallatro.estusolucionTransportplus.ui.menu.MenuOtros
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.ServicioSoap
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreoperacionalActivityTest {

    /**
     * This server is built and started as a field initializer, so each test instance gets its own
     * server on a free port.
     */
    private val servicio = ServicioSoap(
        usuarios = mutableMapOf(7 to ("Ana" to "Rojas")),
        preguntas = mutableMapOf(3 to listOf(1 to "Frenos en buen estado", 2 to "Luces funcionando"))
    ).start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This is the preference file the app reads its service URL, user and plate from.
     */
    private val preferencias = context.getSharedPreferences(context.getString(R.string.SPREF), Context.MODE_PRIVATE)

    @Before
    fun preferencias() {
        // commit writes synchronously, so these values are in place before any activity is built.
        preferencias.edit().putString("urlColegio", servicio.url).putInt("idUsuario", 7)
            .putInt("idPlaca", 3).putString("strPlacaTitle", "ABC123").commit()
    }

    @After
    fun detener() = servicio.stop()

    private fun abrir(route: String? = null): PreoperacionalActivity {
        // A null route opens the question form; the KilometrajeFragment route starts at the
        // kilometer step instead.
        val intent = Intent(context, PreoperacionalActivity::class.java).putExtra("route", route)
        val activity = Robolectric.buildActivity(PreoperacionalActivity::class.java, intent).setup().get()
        // When the service is down the name becomes a single space (see sinPlacaOSinPreguntas),
        // which is not empty, so this wait also ends in that case.
        esperar { viewModel(activity).fullNameConductor.isNotEmpty() }
        return activity
    }

    private fun viewModel(activity: PreoperacionalActivity) =
        ViewModelProvider(activity)[PreoperacionalViewModel::class.java]

    private fun titulo(activity: PreoperacionalActivity) = activity.findViewById<TextView>(R.id.lblTextoToolbar).text.toString()

    private fun preguntas(activity: PreoperacionalActivity): ListView {
        val lista = activity.findViewById<ListView>(R.id.itemsPreguntasPesv)
        // This waits until every row is laid out, so getChildAt(0) and getChildAt(1) return the
        // two question rows.
        esperar { lista.adapter != null && lista.childCount == lista.adapter.count }
        return lista
    }

    /** Answers yes to the first question and no, with an observation, to the second; then sends. */
    private fun contestarYEnviar(activity: PreoperacionalActivity) {
        val lista = preguntas(activity)
        lista.getChildAt(0).findViewById<RadioButton>(R.id.rbSi).performClick()
        lista.getChildAt(1).findViewById<RadioButton>(R.id.rbNo).performClick()
        lista.getChildAt(1).findViewById<EditText>(R.id.txtObservacion).setText("Luz trasera fundida")
        activity.findViewById<TextView>(R.id.btnEnviarRespuestasPesv).performClick()
    }

    private fun escribirKilometraje(activity: PreoperacionalActivity, kilometraje: String) {
        activity.findViewById<EditText>(R.id.txtKilometraje).setText(kilometraje)
        activity.findViewById<TextView>(R.id.btnGuardarKilometraje).performClick()
        esperar { true }
    }

    private fun fragmento(activity: PreoperacionalActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Clearing the active network info makes the app see no connection.
     */
    private fun sinRed() = shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only starts that
     * happened after the previous one; it gives null when nothing was started.
     */
    private fun siguiente(activity: PreoperacionalActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun abreLaListaConLasPreguntasDeLaPlaca() {
        val activity = abrir()
        val lista = preguntas(activity)

        assertEquals("Preoperacional - App SisColint V1.0", titulo(activity))
        assertEquals("ABC123", activity.findViewById<TextView>(R.id.txtCarro).text.toString())
        assertEquals("Ana Rojas", viewModel(activity).fullNameConductor)
        // Rows must follow the order of the service's list for plate 3.
        assertEquals(listOf("Frenos en buen estado", "Luces funcionando"),
            (0 until lista.childCount).map { lista.getChildAt(it).findViewById<TextView>(R.id.txtPregunta).text.toString() })
    }

    @Test
    fun lasRespuestasLleganAlServicioYAbreElKilometraje() {
        val activity = abrir()
        contestarYEnviar(activity)
        esperar { fragmento(activity) is KilometrajeFragment }

        // The service keeps the JSON the app sent for plate 3. The yes answer carries "true" with
        // an empty observation, and the no answer carries "false" with its text.
        assertEquals(listOf("true" to "", "false" to "Luz trasera fundida"),
            servicio.respuestas.getValue(3).map { it["respuesta"] to it["observacion"] })
        assertEquals("Kilometraje - App SisColint V1.0", titulo(activity))
    }

    @Test
    fun unEnvioRechazadoOFallidoAvisaYDejaElFormulario() {
        val activity = abrir()
        preguntas(activity)
        // The questions are already loaded; once plate 3 is removed,
        // GuardarRespuestasPreoperacional replies "false" because only known plates take answers.
        servicio.preguntas.remove(3)
        contestarYEnviar(activity)
        // The toast count rises by one for each failed send, so the awaited counts mark each
        // failure in turn.
        esperar { ShadowToast.shownToastCount() == 2 }
        assertEquals("Error en el envio de informacion, vuelva a intentar.", ShadowToast.getTextOfLatestToast())

        // With the server stopped, the request fails to connect instead of getting a reply.
        servicio.stop()
        activity.findViewById<TextView>(R.id.btnEnviarRespuestasPesv).performClick()
        esperar { ShadowToast.shownToastCount() == 3 }
        assertEquals("Error en el envio de informacion, vuelva a intentar.", ShadowToast.getTextOfLatestToast())

        sinRed()
        activity.findViewById<TextView>(R.id.btnEnviarRespuestasPesv).performClick()
        esperar { ShadowToast.shownToastCount() == 4 }
        assertEquals("Error en el envio de informacion, vuelva a intentar.", ShadowToast.getTextOfLatestToast())
        // The progress dialog opened by the send must be closed again after a failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(fragmento(activity) is FormularioPreoperacionalFragment)
    }

    @Test
    fun sinPlacaOSinPreguntasElDialogoLlevaALaListaDePlacas() {
        // Sends, accepts the dialog's positive button, and expects the plate list to start while
        // this activity finishes.
        fun enviar(activity: PreoperacionalActivity) {
            activity.findViewById<TextView>(R.id.btnEnviarRespuestasPesv).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            esperar { true }
            assertEquals(ListaPlacasActivity::class.java.name, siguiente(activity))
            assertTrue(activity.isFinishing)
        }
        // Plate 0 stands for no plate being chosen.
        preferencias.edit().putInt("idPlaca", 0).commit()
        val sinPlaca = abrir()
        // Only the adapter is awaited, not rows, because this screen has no questions to lay out.
        esperar { sinPlaca.findViewById<ListView>(R.id.itemsPreguntasPesv).adapter != null }
        enviar(sinPlaca)

        // Questions are never fetched offline, and fail with the service down (the driver's name too).
        preferencias.edit().putInt("idPlaca", 3).commit()
        servicio.stop()
        val sinServicio = abrir()
        // With the server down, the driver's name falls back to a single space.
        assertEquals(" ", viewModel(sinServicio).fullNameConductor)
        // The view model logs the failed question fetch under its TAG.
        esperar { ShadowLog.getLogsForTag(PreoperacionalViewModel.TAG).isNotEmpty() }
        enviar(sinServicio)
        sinRed()
        // A fresh activity without network must also offer the way back to the plate list.
        enviar(abrir())
    }

    @Test
    fun elKilometrajeSeSumaALasRespuestasOVuelveAlMenu() {
        val activity = abrir(PreoperacionalNavigationCommand.KilometrajeFragment.route)
        assertEquals("Kilometraje - App SisColint V1.0", titulo(activity))
        escribirKilometraje(activity, "1200")
        // The reading "1200" becomes "1200 km" under question id 17. It is the only answer here
        // because this activity started at the kilometer step.
        assertEquals(listOf(PreguntaPreoperacional(17, "Kilometraje", "true", "1200 km")),
            viewModel(activity).preoperacionalAnswers)
        // Saving a reading moves on to the preview.
        assertTrue(fragmento(activity) is PreviewFormFragment)

        val vacia = abrir(PreoperacionalNavigationCommand.KilometrajeFragment.route)
        escribirKilometraje(vacia, "")
        // An empty reading leaves the flow for MenuOtros instead of saving.
        assertEquals(MenuOtros::class.java.name, siguiente(vacia))
        assertTrue(vacia.isFinishing)
    }

    @Test
    fun laVistaPreviaMuestraLasRespuestasYLasComparteComoImagen() {
        // Registered under the MediaStore authority "media", so the app's image insert and write
        // go to Medios.
        val medios = Robolectric.buildContentProvider(Medios::class.java)
            .create(ProviderInfo().apply { authority = "media" }).get()
        val activity = abrir()
        contestarYEnviar(activity)
        esperar { fragmento(activity) is KilometrajeFragment }
        escribirKilometraje(activity, "1200")

        val lista = activity.findViewById<ListView>(R.id.respuestasPreview)
        // Three rows: the two answers plus the kilometer reading.
        esperar { lista.childCount == 3 }
        val filas = (0 until 3).map { lista.getChildAt(it) }
        fun texto(fila: Int, id: Int) = filas[fila].findViewById<TextView>(id).text.toString()
        // Only the start of the date is compared, since the field may carry more than the day.
        val hoy = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        assertEquals("Placa: ABC123", texto(0, R.id.placa))
        assertTrue(texto(0, R.id.fecha).startsWith("Fecha: $hoy"))
        assertEquals("Conductor: Ana Rojas", texto(0, R.id.conductor))
        // An empty observation is shown as "Sin observacion".
        assertEquals(listOf("Frenos en buen estado" to "Sin observacion", "Luces funcionando" to "Luz trasera fundida",
            "Kilometraje" to "1200 km"), (0 until 3).map { texto(it, R.id.pregunta) to texto(it, R.id.observacion) })
        val iconos = filas.map { shadowOf(it.findViewById<ImageView>(R.id.respuestaImagen).drawable).createdFromResId }
        // The "no" answer gets the active icon; both "true" rows, including the kilometer, get the
        // normal one.
        assertEquals(listOf(R.drawable.orca_composer_popup_normal, R.drawable.orca_composer_popup_active_normal,
            R.drawable.orca_composer_popup_normal), iconos)

        val compartir = activity.findViewById<TextView>(R.id.botonCompartir)
        // When full, insert returns null, so saving fails with a toast and no share intent.
        medios.lleno = true
        compartir.performClick()
        assertEquals("No se pudo guardar la imagen, vuelva a intentar.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        medios.lleno = false
        compartir.performClick()
        // A chooser wraps the send intent, whose EXTRA_STREAM must be the URI Medios handed out.
        val selector = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, selector.action)
        @Suppress("DEPRECATION")
        val imagen = selector.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals(medios.guardadas.single(), imagen)
        // A non-empty file shows the image was written through openFile.
        assertTrue(medios.archivos.single().length() > 0)
    }

    @Test
    fun laFlechaAtrasAbreLaPantallaDeCadaPaso() {
        // The toolbar's navigation button is its first ImageButton child; pressing it must finish
        // the activity and start the previous screen.
        fun atras(activity: PreoperacionalActivity): String? {
            val barra = activity.findViewById<Toolbar>(R.id.toolbar)
            (0 until barra.childCount).map { barra.getChildAt(it) }.first { it is ImageButton }.performClick()
            assertTrue(activity.isFinishing)
            return siguiente(activity)
        }
        assertEquals(MenuOtros::class.java.name, atras(abrir()))
        // Back from the kilometer step leads to ListaFiltrosActivity, while the form and the
        // preview lead back to MenuOtros.
        assertEquals(ListaFiltrosActivity::class.java.name, atras(abrir(PreoperacionalNavigationCommand.KilometrajeFragment.route)))

        val vistaPrevia = abrir(PreoperacionalNavigationCommand.KilometrajeFragment.route)
        escribirKilometraje(vistaPrevia, "900")
        assertEquals(MenuOtros::class.java.name, atras(vistaPrevia))
    }

    @Test
    fun unFalloInesperadoSeReportaAlServicio() {
        val activity = abrir()
        // Calls the installed default handler directly, as a crash would, so the activity's report
        // is sent to GuardarError.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("falla de prueba"))
        esperar { activity.isFinishing }
        // Exactly one report arrives, holding the stack trace text and PreoperacionalActivity's
        // canonical name.
        val (traza, clase) = servicio.errores.single()
        assertTrue(traza.startsWith("java.lang.IllegalStateException: falla de prueba"))
        assertEquals(PreoperacionalActivity::class.java.canonicalName, clase)

        val sinServicio = abrir()
        // The server stops after abrir, so the name still loads but the crash report fails.
        servicio.stop()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("otra"))
        esperar { ShadowLog.getLogsForTag(PreoperacionalViewModel.TAG).isNotEmpty() }
        // A failed report is logged and does not finish the activity.
        assertFalse(sinServicio.isFinishing)
    }

    /** The device's media provider, which Robolectric lacks: keeps each inserted image in a file, or none when full. */
    class Medios : ContentProvider() {
        /**
         * URIs returned by insert, in order.
         */
        val guardadas = mutableListOf<Uri>()
        /**
         * One temp file per insert; a URI's id is its position in this list plus one.
         */
        val archivos = mutableListOf<File>()
        /**
         * While true, insert returns null as if the store were full.
         */
        var lleno = false

        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            if (lleno) return null
            archivos.add(File.createTempFile("imagen", ".jpg"))
            // The id equals the list size after adding, so the first insert gets id 1 and openFile
            // maps it back to archivos[0].
            return ContentUris.withAppendedId(uri, archivos.size.toLong()).also { guardadas.add(it) }
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            archivos[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        /**
         * Reports one row changed for any update.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
        override fun getType(uri: Uri) = "image/jpeg"
    }
}
