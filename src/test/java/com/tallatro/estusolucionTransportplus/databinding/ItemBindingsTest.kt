/*
 * Checks the list-row bindings by reflection: each is inflated through its static inflate, and
 * each public field must be the very view found by the id of the same name. A second test feeds
 * bind a row that lacks views and expects the full resource name in the error.
 */
package com.tallatro.estusolucionTransportplus.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tallatro.estusolucionTransportplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemBindingsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cadaBindingInflaSuLayoutConTodasSusVistas() {
        val clases = listOf(ItemListaDestinatariosBinding::class.java, ItemListTipoEnvioBinding::class.java,
            ItemListaEnviosBinding::class.java, ItemListaEnviosProBinding::class.java, ItemListaFiltroBinding::class.java,
            ItemListaDocumentoBinding::class.java, ItemListaFuecBinding::class.java, ItemListaGuiasBinding::class.java,
            ItemListaCiudadesBinding::class.java)
        for (clase in clases) {
            // A static method, so invoke gets null as the receiver.
            val binding = clase.getMethod("inflate", LayoutInflater::class.java).invoke(null, LayoutInflater.from(context)) as ViewBinding
            // getFields lists only public fields, so the private root is not checked.
            for (campo in clase.fields) {
                val id = context.resources.getIdentifier(campo.name, "id", context.packageName)
                assertSame("${clase.simpleName}.${campo.name}", binding.root.findViewById(id), campo.get(binding))
            }
        }
    }

    @Test
    fun bindSinUnaVistaNombraLaQueFalta() {
        // Only lblFuec is present, so bind must stop at a required view it cannot find.
        val fila = LinearLayout(context).apply { addView(TextView(context).apply { id = R.id.lblFuec }) }
        val error = assertThrows(NullPointerException::class.java) { ItemListaFuecBinding.bind(fila) }
        assertEquals("Missing required view with ID: com.tallatro.estusolucionTransportplus:id/lblNumeroHijo", error.message)
    }
}
