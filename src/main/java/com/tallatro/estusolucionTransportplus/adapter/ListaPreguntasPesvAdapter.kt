package com.tallatro.estusolucionTransportplus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.modelos.PreguntaPreoperacional

/**
 * One row per question: its text, a yes/no choice that sets respuesta to "true"/"false" and an
 * observation field that sets observacion. The answers are written into the items of list.
 */
class ListaPreguntasPesvAdapter(
    private val context: Context,
    val list: ArrayList<PreguntaPreoperacional>
) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(R.layout.item_lista_preguntas_pesv, parent, false)
        val pregunta = list[position]

        rowView.findViewById<TextView>(R.id.txtPregunta).text = pregunta.descripcion

        // The row is drawn from the item first, so a redrawn row keeps what was answered.
        val respuesta = rowView.findViewById<RadioGroup>(R.id.rgRespuesta)
        when (pregunta.respuesta) {
            "true" -> respuesta.check(R.id.rbSi)
            "false" -> respuesta.check(R.id.rbNo)
        }
        respuesta.setOnCheckedChangeListener { _, checkedId ->
            pregunta.respuesta = (checkedId == R.id.rbSi).toString()
        }

        val observacion = rowView.findViewById<EditText>(R.id.txtObservacion)
        observacion.setText(pregunta.observacion)
        observacion.doAfterTextChanged { pregunta.observacion = it.toString() }

        return rowView
    }
}
