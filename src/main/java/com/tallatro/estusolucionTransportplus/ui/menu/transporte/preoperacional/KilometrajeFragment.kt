/*
 * Wires the mileage button: on each press the trimmed text is added to the answers unless it is
 * empty, and navigation follows either way.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.os.Bundle
import android.view.View

/** Mileage step: a typed mileage joins the answers, then the preview is asked for. */
class KilometrajeFragment : BaseKilometrajeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGuardarKilometraje.setOnClickListener {
            val kilometraje = binding.txtKilometraje.text.toString().trim()
            // A blank entry such as "  " trims to empty and is skipped, but the preview still
            // opens.
            if (kilometraje.isNotEmpty()) {
                preoperacionalViewModel.addKilometrajeToAnswers(kilometraje)
            }
            preoperacionalViewModel.navigateTo(PreoperacionalNavigationCommand.PreviewFormFragment)
        }
    }
}
