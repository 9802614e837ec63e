package com.tallatro.estusolucionTransportplus.modelos

/** A scanned guide label, identified by its order number. */
data class RotulosGuia(val strPedido1: String)
