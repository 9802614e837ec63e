/*
 * Renders the collected answers as list rows for the preview, with row 0 using a header layout
 * that also shows the plate, the current date and time, and the driver name. Every call to getView
 * inflates a fresh view, ignoring convertView. It then binds the question text, the observation
 * and an icon chosen from the answer string.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.modelos.PreguntaPreoperacional
import java.util.Date
import java.util.Locale

class PreviewFormAdapter(
    context: Context,
    respuestas: ArrayList<PreguntaPreoperacional>,
    private val placa: String,
    private val conductor: String
) : ArrayAdapter<PreguntaPreoperacional>(context, R.layout.preview_respuestas_item, respuestas) {

    /**
     * Both layouts must contain these three ids, since the header row is bound through this holder
     * too and a missing view fails the non-null assertion.
     */
    private inner class ViewHolder(view: View) {
        val pregunta = view.findViewById<TextView>(R.id.pregunta)!!
        val observacion = view.findViewById<TextView>(R.id.observacion)!!
        val imagenRespuesta = view.findViewById<ImageView>(R.id.respuestaImagen)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layout = if (position == 0) R.layout.preview_preoperacional_header
                     else R.layout.preview_respuestas_item
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(layout, parent, false)
        val holder = ViewHolder(view)
        view.tag = holder

        if (position == 0) {
            // Formatted on each bind, so the header shows the moment the row was drawn, not when
            // the answers were sent.
            val fechaActual = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(Date())
            view.findViewById<TextView>(R.id.placa)?.text = context.getString(R.string.preview_placa_auto_header, placa)
            view.findViewById<TextView>(R.id.fecha)?.text = context.getString(R.string.preview_fecha_actual_header, fechaActual)
            view.findViewById<TextView>(R.id.conductor)?.text = context.getString(R.string.preview_conductor_header, conductor)
        }

        // Item 0 is still bound, so the first answer appears inside the header row.
        val respPreoperacional: PreguntaPreoperacional? = getItem(position)
        if (respPreoperacional != null) {
            holder.pregunta.text = respPreoperacional.descripcion
            // An empty observation is shown as "Sin observacion" rather than as a blank line.
            holder.observacion.text = respPreoperacional.observacion.ifEmpty { "Sin observacion" }

            // Only the exact strings "true" and "false" set an icon; any other value keeps the
            // layout's default image.
            if (respPreoperacional.respuesta == "true") {
                holder.imagenRespuesta.apply {
                    setImageResource(R.drawable.orca_composer_popup_normal)
                    setBackgroundResource(R.drawable.green_circle_background)
                }
            } else if (respPreoperacional.respuesta == "false") {
                holder.imagenRespuesta.apply {
                    setImageResource(R.drawable.orca_composer_popup_active_normal)
                    setBackgroundResource(R.drawable.red_circle_background)
                }
            }
        }
        return view
    }
}
