/*
 * Shows the preoperational questions for the plate stored in shared preferences and sends the
 * answers through the activity-scoped PreoperacionalViewModel. onCreateView first reads idPlaca.
 * It then registers an observer that rebuilds the list adapter on each question emission and
 * requests questions when online, and it wires the send button. A send shows a blocking progress
 * dialog. The questionsSentResult observer dismisses the dialog and then either navigates to the
 * kilometraje step or shows an error toast.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.tallatro.estusolucionTransportplus.ListaPlacasActivity
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.adapter.ListaPreguntasPesvAdapter
import com.tallatro.estusolucionTransportplus.databinding.FormularioPreoperacionalFragmentBinding
import com.tallatro.estusolucionTransportplus.utilidades.NetworkUtil

import java.util.ArrayList

class FormularioPreoperacionalFragment : Fragment() {

    private var _binding: FormularioPreoperacionalFragmentBinding? = null
    private val binding get() = _binding!!

    private val preoperacionalViewModel: PreoperacionalViewModel by activityViewModels()

    private lateinit var formAdapter: ListaPreguntasPesvAdapter
    /**
     * 0 means no plate was stored; the send button treats any value of 0 or less as no plate
     * selected.
     */
    private var idPlaca: Int = 0
    /**
     * Created in onCreateView before any observer or click handler can reach it;
     * cancelProgressDialog would throw if it ran earlier.
     */
    private lateinit var progressDialog: ProgressDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormularioPreoperacionalFragmentBinding.inflate(inflater, container, false)

        // Not cancelable, so the user cannot dismiss it while a send is pending; only
        // cancelProgressDialog closes it.
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setMessage(getString(R.string.cargando_no_salir_de_pantalla))
        progressDialog.setCancelable(false)

        val sharedPref = requireContext().getSharedPreferences(
            getString(R.string.SPREF), Context.MODE_PRIVATE
        )
        // Falls back to 0 when the key is absent.
        idPlaca = sharedPref.getInt("idPlaca", 0)
        binding.txtCarro.setText(sharedPref.getString("strPlacaTitle", ""))

        // Runs after idPlaca is read, because setUpQuestions passes idPlaca to fetchQuestions.
        setUpQuestions()
        setUpSendButton()
        observeQuestionsSentResult()

        return binding.root
    }

    private fun observeQuestionsSentResult() {
        preoperacionalViewModel.questionsSentResult.observe(viewLifecycleOwner) { isSuccess ->
            cancelProgressDialog()
            // The value is nullable; a null result takes the error branch just like false.
            if (isSuccess == true) {
                preoperacionalViewModel.navigateTo(PreoperacionalNavigationCommand.KilometrajeFragment)
            } else {
                Toast.makeText(requireContext(), "Error en el envio de informacion, vuelva a intentar.", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Cancela el progress dialog si está abierto
    private fun cancelProgressDialog() {
       if (progressDialog.isShowing) {
           progressDialog.cancel()
       }
    }

    // Configura el botón de enviar las respuestas
    private fun setUpSendButton() {
        binding.btnEnviarRespuestasPesv.setOnClickListener {
            // Shown before validation; on the online send path it stays up until the
            // questionsSentResult observer cancels it.
            progressDialog.show()
            // Sending needs a selected plate and at least one loaded question. formAdapter is only
            // assigned once the questions have been observed, so until then there are none.
            if (idPlaca > 0 && ::formAdapter.isInitialized && formAdapter.list.isNotEmpty()) {
                if (NetworkUtil.hayInternet(requireContext())) {
                    // Sends the adapter's list, which is a copy of the observed questions, not the
                    // view model's own list.
                    preoperacionalViewModel.sendQuestions(idPlaca, formAdapter.list)
                } else {
                    cancelProgressDialog()
                    Toast.makeText(requireContext(), "Error en el envio de informacion, vuelva a intentar.", Toast.LENGTH_LONG).show()
                }
            } else {
                val builder = AlertDialog.Builder(requireContext())
                builder.apply {
                    setTitle("Informacion")
                    setMessage("No puede realizar la lista preoperacional sin antes de haber seleccionado una placa o tener preguntas disponibles.")
                    setCancelable(false)
                    // Accepting opens plate selection and finishes the host activity.
                    setPositiveButton("Aceptar"){_,_ ->
                        startActivity(Intent(requireContext(), ListaPlacasActivity::class.java))
                        activity?.finish()
                    }
                }
                val dialog = builder.show()
                // The cast relies on the message view existing, which setMessage above guarantees.
                val messageText = dialog.findViewById(android.R.id.message) as TextView
                messageText.gravity = Gravity.CENTER
            }
        }
    }

    // Configura la lista de preguntas en el ListView
    private fun setUpQuestions() {
        preoperacionalViewModel.preoperacionalQuestions.observe(viewLifecycleOwner) { listQuestions ->
            formAdapter = ListaPreguntasPesvAdapter(requireContext(), ArrayList(listQuestions ?: return@observe))
            binding.itemsPreguntasPesv.adapter = formAdapter
        }
        // When offline nothing is fetched, so questions appear only if the view model already
        // holds a value.
        if (NetworkUtil.hayInternet(requireContext())) {
            preoperacionalViewModel.fetchQuestions(idPlaca)
            Toast.makeText(
                requireContext(),
                "Cargando preguntas de base de datos ONLINE",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed before the binding is cleared so the dialog does not outlive the fragment's view.
        cancelProgressDialog()
        _binding = null
    }
}
