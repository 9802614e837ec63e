package com.tallatro.estusolucionTransportplus

import androidx.appcompat.app.AppCompatActivity

/** Plate choice. Only opened from the preoperational checklist here; it shows its title. */
class ListaPlacasActivity : AppCompatActivity()
