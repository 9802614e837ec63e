package com.tallatro.estusolucionTransportplus.modelos

import java.util.Date

/** What a delivery day earned, with the concepts (guides) that make it up. */
data class Economia(
    val fecha: Date,
    val valor: Long,
    val lstConceptos: ArrayList<String>
)
