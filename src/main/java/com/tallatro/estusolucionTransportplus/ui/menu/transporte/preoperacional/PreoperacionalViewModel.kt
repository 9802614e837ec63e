/*
 * Holds the shared state of the pre-operational checklist: questions fetched through the
 * repository, answers collected in a private list, the send outcome, navigation commands, the
 * driver name and the preview image URI. Repository callbacks publish with postValue and report
 * errors as null, so observers must handle a null value. Answers must be added before a preview
 * command is issued, because navigateTo redirects while the list is empty.
 */
package com.tallatro.estusolucionTransportplus.ui.menu.transporte.preoperacional

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallatro.estusolucionTransportplus.modelos.PreguntaPreoperacional
import com.tallatro.estusolucionTransportplus.repositories.Repository
import com.tallatro.estusolucionTransportplus.utilidades.ApiResponseCallback
import java.io.PrintWriter
import java.io.StringWriter

class PreoperacionalViewModel : ViewModel() {

    private val _preoperacionalQuestions: MutableLiveData<ArrayList<PreguntaPreoperacional>?> = MutableLiveData()
    val preoperacionalQuestions: LiveData<ArrayList<PreguntaPreoperacional>?> get() = _preoperacionalQuestions


    private var _preoperacionalAnswers = arrayListOf<PreguntaPreoperacional>()
    /**
     * Read-only view of the same list object, which is never reassigned, so later additions to
     * _preoperacionalAnswers appear here.
     */
    val preoperacionalAnswers: List<PreguntaPreoperacional> = _preoperacionalAnswers

    private val _questionsSentResult = MutableLiveData<Boolean?>()
    val questionsSentResult: LiveData<Boolean?> get() = _questionsSentResult

    private val _preoperacionalNavigation = MutableLiveData<PreoperacionalNavigationCommand>()
    val preoperacionalNavigation: LiveData<PreoperacionalNavigationCommand> get() = _preoperacionalNavigation

    var previewImageUri: Uri? = null
        private set

    var fullNameConductor: String = ""
        private set

    /**
     * A preview request with no collected answers becomes a MenuOtrosActivity command; every other
     * command passes through unchanged.
     */
    fun navigateTo(command: PreoperacionalNavigationCommand) {
        if (command is PreoperacionalNavigationCommand.PreviewFormFragment && _preoperacionalAnswers.isEmpty()) {
            _preoperacionalNavigation.value = PreoperacionalNavigationCommand.MenuOtrosActivity
        } else {
            _preoperacionalNavigation.value = command
        }
    }

    companion object {
        const val TAG = "ListaPreguntasPesvView"
    }

    private val repository = Repository.getInstance()

    fun fetchQuestions(idPlaca: Int) {
        repository.fetchQuestions(idPlaca, object : ApiResponseCallback<ArrayList<PreguntaPreoperacional>> {
            // A null list, whether it comes from onSuccess or onError, tells observers that no
            // questions are available.
            override fun onSuccess(data: ArrayList<PreguntaPreoperacional>?) {
                _preoperacionalQuestions.postValue(data)
            }

            override fun onError(errorMessage: String) {
                _preoperacionalQuestions.postValue(null)
                Log.d(TAG, errorMessage)
            }
        })
    }

    fun sendQuestions(idPlaca: Int, lstAnswers: ArrayList<PreguntaPreoperacional>?) {
        // Answers are appended before the request and kept whatever its outcome; each call adds to
        // the earlier ones, and a null list adds nothing.
        _preoperacionalAnswers.addAll(lstAnswers ?: arrayListOf())
        repository.sendQuestions(idPlaca, lstAnswers, object : ApiResponseCallback<Boolean?> {
            override fun onSuccess(data: Boolean?) {
                _questionsSentResult.postValue(data)
            }

            override fun onError(errorMessage: String) {
                _questionsSentResult.postValue(null)
                Log.d(TAG, errorMessage)
            }
        })
    }

    /**
     * Sends the full stack trace text with the class name; only a successful report finishes the
     * screen, which requires context to be an Activity or the cast throws.
     */
    fun exceptionCapture(e: Throwable, className: String?, context: Context) {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        repository.sendError(writer.toString(), className, object : ApiResponseCallback<Boolean?> {
            override fun onSuccess(data: Boolean?) {
                (context as Activity).finish()
            }

            override fun onError(errorMessage: String) {
                Log.d(TAG, errorMessage)
            }
        })
    }

    fun setPreviewImageUri(uri: String) { previewImageUri = Uri.parse(uri) }

    fun addKilometrajeToAnswers(kilometraje: String) {
        // Appends a fixed-id mileage row answered "true", so the preview shows it with the
        // positive icon; for example, "1200" becomes "1200 km".
        _preoperacionalAnswers.add(PreguntaPreoperacional(17, "Kilometraje", "true", "$kilometraje km"))
    }

    fun setFullNameConductor(fullName: String) { fullNameConductor = fullName }
}
