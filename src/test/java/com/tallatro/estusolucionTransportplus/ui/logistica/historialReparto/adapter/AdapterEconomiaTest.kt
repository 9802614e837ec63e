/*
 * Checks that AdapterEconomia turns one Economia entry into a card showing its amount, date and
 * guide count. It also checks that tapping the card stores that date and the guide list in the
 * app's shared preferences before starting GuiasHistorialActivity.
 */
package com.tallatro.estusolucionTransportplus.ui.logistica.historialReparto.adapter

import android.app.Activity
import android.content.Context
import android.widget.ListView
import android.widget.TextView
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.modelos.Economia
import com.tallatro.estusolucionTransportplus.ui.logistica.historialReparto.ListaGuias.GuiasHistorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class AdapterEconomiaTest {

    @Test
    fun laTarjetaMuestraElDiaYAlTocarlaAbreSusGuias() {
        // A plain Activity that is already set up hosts the list, so the adapter gets a real
        // context to inflate rows and start activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lista = ListView(activity)
        activity.setContentView(lista)
        // GregorianCalendar months start at zero, so month 2 is March and the card must read
        // 05-03-2026.
        lista.adapter = AdapterEconomia(activity, arrayListOf(
            Economia(GregorianCalendar(2026, 2, 5).time, 150000, arrayListOf("G-1", "G-2"))))

        // Passing a null convertView makes the adapter inflate a fresh card for position 0.
        val tarjeta = lista.adapter.getView(0, null, lista)
        fun texto(id: Int) = tarjeta.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("$ 150000", "05-03-2026", "2"), listOf(texto(R.id.txtValorEconomia), texto(R.id.txtFecha), texto(R.id.txtCantidadGuias)))

        tarjeta.findViewById<android.view.View>(R.id.cardItem).performClick()
        val preferencias = activity.getSharedPreferences(activity.getString(R.string.SPREF), Context.MODE_PRIVATE)
        assertEquals("05-03-2026", preferencias.getString("fecha", null))
        // The guide list is stored as a JSON array string, so the two ids G-1 and G-2 come back in
        // their original order.
        assertEquals("[\"G-1\",\"G-2\"]", preferencias.getString("lista", null))
        assertEquals(GuiasHistorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
