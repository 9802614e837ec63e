package com.tallatro.estusolucionTransportplus.ui.logistica.historialReparto.ListaGuias

import androidx.appcompat.app.AppCompatActivity

/**
 * Guides of one delivery day. Only opened from AdapterEconomia here (which stores "fecha" and
 * "lista" in the preferences); it shows its title.
 */
class GuiasHistorialActivity : AppCompatActivity()
