package com.tallatro.estusolucionTransportplus.modelos

/** One checklist question; respuesta ("true"/"false") and observacion are filled in by the driver. */
data class PreguntaPreoperacional(
    val id: Int,
    val descripcion: String,
    var respuesta: String,
    var observacion: String
)
