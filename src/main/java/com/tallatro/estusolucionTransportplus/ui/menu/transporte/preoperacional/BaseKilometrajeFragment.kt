/*
 * Base fragment that inflates the kilometraje layout and gives subclasses the activity-scoped
 * PreoperacionalViewModel. binding is usable only between onCreateView and onDestroyView; outside
 * that window the !! throws.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.tallatro.estusolucionTransportplus.databinding.ActivityKilometrajeConductorBinding

open class BaseKilometrajeFragment : Fragment() {

    private var _binding: ActivityKilometrajeConductorBinding? = null
    protected val binding get() = _binding!!

    protected val preoperacionalViewModel: PreoperacionalViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityKilometrajeConductorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // stays alive.
        _binding = null
    }

}
