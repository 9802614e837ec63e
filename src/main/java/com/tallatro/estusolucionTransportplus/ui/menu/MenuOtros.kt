package com.tallatro.estusolucionTransportplus.ui.menu

import androidx.appcompat.app.AppCompatActivity

/** Menu of other options. Only opened from the preoperational screens here; it shows its title. */
class MenuOtros : AppCompatActivity()
