/*
 * Runs the pre-trip check screen. It reads the stored service URL and user id, then starts a
 * background SOAP call that passes the driver's name to the shared view model. The "route" extra
 * picks the first fragment, but only on a fresh start. After that, the view model's navigation
 * LiveData swaps fragments or leaves for MenuOtros. Each fragment switch also calls setUpToolBar,
 * which resets the back arrow's target and the title to match the fragment now shown.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tallatro.estusolucionTransportplus.BuildConfig
import com.tallatro.estusolucionTransportplus.ListaFiltrosActivity
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.databinding.ActivityListaPreguntasPesvBinding
import com.tallatro.estusolucionTransportplus.ui.menu.MenuOtros
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE

class PreoperacionalActivity : AppCompatActivity() {

    /**
     * Scoped to this activity. It sends the navigation commands observed below and receives the
     * driver name from the background task.
     */
    private val preoperacionalViewModel by viewModels<PreoperacionalViewModel>()

    private lateinit var binding: ActivityListaPreguntasPesvBinding

    /**
     * Assigned in onCreate before the task starts, because doInBackground reads it on the worker
     * thread.
     */
    private lateinit var BASE_URL: String
    private val ACTION_METHOD_DATOS = "TraerDatosImagen"
    private val NAMESPACE = "http://tempuri.org/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the process-wide handler, so an uncaught exception on any thread goes to
        // exceptionCapture along with this class's name.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable ->
            preoperacionalViewModel.exceptionCapture(throwable, javaClass.canonicalName, this)
        }

        binding = ActivityListaPreguntasPesvBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val preferenciaUsua = getSharedPreferences(this.getString(R.string.SPREF), Context.MODE_PRIVATE)
        // A missing key yields an empty string, not null, so the assertion passes.
        BASE_URL = preferenciaUsua.getString("urlColegio", "")!!
        val idUsuario = preferenciaUsua.getInt("idUsuario", 0)

        // Must come after BASE_URL is set. If no id is stored, 0 is sent as the user code.
        DatosUsuarioAsyncTask(idUsuario).execute()

        setSupportActionBar(binding.toolbar.root)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // After recreation the FragmentManager restores the shown fragment itself, so adding here
        // again would stack a second one in the container.
        if (savedInstanceState == null) {
            val route: String? = intent.getStringExtra("route")
            setUpFirstFragment(route);
        }

        observeNavigation()


    }

    private fun setUpFirstFragment(route: String?) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.setReorderingAllowed(true)

        // Any other route, null included, opens the form fragment.
        if (route == PreoperacionalNavigationCommand.KilometrajeFragment.route) {
            // Added by class, with no arguments and no tag, so the FragmentManager creates the
            // instance.
            ft.add(binding.fragmentContainer.id, KilometrajeFragment::class.java, null, null);
            val intent = Intent(this, ListaFiltrosActivity::class.java)
            val titleToolbar = "Kilometraje - App SisColint ${getString(R.string.versionApp)}"
            setUpToolBar(intent, titleToolbar)
        } else {
            ft.add(binding.fragmentContainer.id, FormularioPreoperacionalFragment::class.java, null, null);
            val intent = Intent(this, MenuOtros::class.java)
            val titleToolbar = getString(R.string.preoperacional_toolbar_title, BuildConfig.VERSION_NAME)
            setUpToolBar(intent, titleToolbar)
        }

        ft.commit()
    }

    private fun setUpToolBar(intent: Intent, title: String) {
        val toolbar = binding.toolbar
        // Setting a new listener replaces the old one, so the latest call decides where back goes.
        // finish() keeps this activity from staying under the target.
        toolbar.root.setNavigationOnClickListener {
            startActivity(intent)
            finish()
        }
        toolbar.lblTextoToolbar.text = title
    }


    private fun observeNavigation() {
        // Bound to the activity lifecycle. replace() rather than add() keeps exactly one fragment
        // in the container.
        preoperacionalViewModel.preoperacionalNavigation.observe(this) { command ->
            when (command) {
                is PreoperacionalNavigationCommand.KilometrajeFragment -> {
                    val fm: FragmentManager = supportFragmentManager
                    val ft: FragmentTransaction = fm.beginTransaction()
                    ft.setReorderingAllowed(true)
                    ft.replace(binding.fragmentContainer.id, KilometrajeFragment())
                    ft.commit()
                    val intent = Intent(this, ListaFiltrosActivity::class.java)
                    val titleToolbar = "Kilometraje - App SisColint ${getString(R.string.versionApp)}"
                    setUpToolBar(intent, titleToolbar);
                }

                is PreoperacionalNavigationCommand.PreviewFormFragment -> {
                    val fm: FragmentManager = supportFragmentManager
                    val ft: FragmentTransaction = fm.beginTransaction()
                    ft.setReorderingAllowed(true)
                    ft.replace(binding.fragmentContainer.id, PreviewFormFragment())
                    ft.commit()
                    val intent = Intent(this, MenuOtros::class.java)
                    val titleToolbar = getString(R.string.preoperacional_toolbar_title, BuildConfig.VERSION_NAME)
                    setUpToolBar(intent, titleToolbar)
                }

                is PreoperacionalNavigationCommand.MenuOtrosActivity -> {
                    val intent = Intent(this, MenuOtros::class.java)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }


    /**
     * Inner, so it can read BASE_URL and the view model. The user id comes from the constructor;
     * the vararg params are not read.
     */
    inner class DatosUsuarioAsyncTask(var IdUsuario: Int) : AsyncTask<Int?, Int?, String>() {

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            // Runs on the main thread. The value may be the single-space placeholder when no name
            // was found.
            preoperacionalViewModel.setFullNameConductor(s)
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Int?): String {
            // The SOAP action is the namespace and the method name joined with nothing between
            // them.
            val SOAP_ACTION = NAMESPACE + ACTION_METHOD_DATOS
            var fullName = " "
            val request = SoapObject(NAMESPACE, ACTION_METHOD_DATOS)

            request.addProperty("intCodusu", IdUsuario)
            // The request is sent as SOAP 1.2 with ksoap2's .NET mode and implicit types on.
            val sobre = SoapSerializationEnvelope(SoapEnvelope.VER12)
            sobre.implicitTypes = true
            sobre.setOutputSoapObject(request)
            sobre.dotNet = true

            // Timeout of 30000 ms.
            val ht = HttpTransportSE(BASE_URL, 30000)
            ht.debug = true

            // A failed call is only printed. bodyIn is then not a SoapObject, so the next step
            // returns the placeholder.
            try {
                ht.call(SOAP_ACTION, sobre)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Nombre y apellido del usuario
            val resultado_xml = sobre.bodyIn as? SoapObject ?: return fullName

            // Walks a fixed shape: body property 0, then its property 1, then table 0 whose
            // children are rows. A different shape fails these casts.
            val parentChildren = resultado_xml.getProperty(0) as SoapObject
            val dataSet = parentChildren.getProperty(1) as SoapObject

            val hasta = dataSet.propertyCount
            val propMasInterno: SoapObject
            if (hasta > 0) {
                propMasInterno = dataSet.getProperty(0) as SoapObject
                val rows = propMasInterno.propertyCount
                // Each row overwrites fullName, so the last row's name wins. With no reply, rows or
                // tables the result stays the single space set above.
                for (i in 0 until rows) {
                    val dato = propMasInterno.getProperty(i) as SoapObject
                    // For example, NOMUSU "X" and APEUSU "Y" give "X Y".
                    fullName = "${dato.getProperty("NOMUSU").toString()} ${dato.getProperty("APEUSU").toString()}"
                }
            }
            return fullName

        }
    }


}
