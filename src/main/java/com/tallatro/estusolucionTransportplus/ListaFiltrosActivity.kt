package com.tallatro.estusolucionTransportplus

import androidx.appcompat.app.AppCompatActivity

/** Filter list. Only opened from the mileage step here; it shows its title. */
class ListaFiltrosActivity : AppCompatActivity()
