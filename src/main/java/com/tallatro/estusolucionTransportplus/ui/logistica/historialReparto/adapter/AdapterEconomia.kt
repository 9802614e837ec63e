/*
 * Binds each Economia entry to an item_economia row that shows its value, its date as
 * day-month-year and how many concepts it holds. Tapping a row's card serializes that entry's
 * lstConceptos to JSON with Gson. It stores the JSON and the formatted date in the app's shared
 * preferences under "lista" and "fecha", then starts GuiasHistorialActivity. That stored pair is
 * the only data the click hands on.
 */
package com.tallatro.estusolucionTransportplus.ui.logistica.historialReparto.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.modelos.Economia
import com.tallatro.estusolucionTransportplus.ui.logistica.historialReparto.ListaGuias.GuiasHistorialActivity
import com.google.gson.Gson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class AdapterEconomia(
    private val context: Context,
    private val arrayList: ArrayList<Economia>
) : BaseAdapter() {

    /**
     * Reassigned on every getView call, so these fields hold only the last bound row's views; each
     * click handler captures position and str instead.
     */
    private lateinit var cardItem: CardView
    private lateinit var cantGuias: TextView
    private lateinit var fecha: TextView
    private lateinit var valor: TextView

    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the index itself, not the Economia element, so getItem callers receive an Int.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row on every call; the recycled view argument is ignored.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(
            R.layout.item_economia,
            parent, false
        )
        valor = rowView.findViewById(R.id.txtValorEconomia)
        fecha = rowView.findViewById(R.id.txtFecha)
        cantGuias = rowView.findViewById(R.id.txtCantidadGuias)
        cardItem = rowView.findViewById(R.id.cardItem)

        // Two-digit day and month and a four-digit year, dash-separated, built in the device's
        // default locale.
        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = arrayList[position].fecha
        val str: String = format.format(date)

        valor.text = "$ ${arrayList[position].valor}"
        fecha.text = str
        // The count of concepts, not their values; an entry with 3 concepts shows "3".
        cantGuias.text = arrayList[position].lstConceptos.size.toString()

        cardItem.setOnClickListener {
            val intent = Intent(context, GuiasHistorialActivity::class.java)
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.SPREF), Context.MODE_PRIVATE
            )
            val editor = sharedPref.edit()
            val gson = Gson()
            // Serialized at click time, so it reflects the list's contents when the card is
            // tapped.
            val json = gson.toJson(arrayList[position].lstConceptos)
            editor.putString("fecha", str)
            editor.putString("lista", json)
            // commit() writes synchronously, so both values are persisted before startActivity is
            // called.
            editor.commit()
            context.startActivity(intent)

        }
        return rowView
    }

}
