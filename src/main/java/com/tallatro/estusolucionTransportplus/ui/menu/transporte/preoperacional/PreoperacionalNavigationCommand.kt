/*
 * Three destinations for the pre-trip check screen, each with a route string. The activity
 * compares the launch extra with KilometrajeFragment's route.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

sealed class PreoperacionalNavigationCommand(val route: String){

    object KilometrajeFragment : PreoperacionalNavigationCommand("kilometrajeFragment")


    object PreviewFormFragment : PreoperacionalNavigationCommand("previewFormFragment")

    object MenuOtrosActivity : PreoperacionalNavigationCommand("menuOtrosActivity")

}
