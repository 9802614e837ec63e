/*
 * Sends SOAP 1.2 requests with implicit types and .NET-style encoding, and parses the single value
 * each response carries. The three public methods only choose a method name, named parameters and
 * a parser; call does the rest. Its parse step runs inside the same try, so a bad reply reaches
 * onError just like a network failure. getInstance shares one instance.
 */
package com.tallatro.estusolucionTransportplus.repositories

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.tallatro.estusolucionTransportplus.App
import com.tallatro.estusolucionTransportplus.R
import com.tallatro.estusolucionTransportplus.modelos.PreguntaPreoperacional
import com.tallatro.estusolucionTransportplus.utilidades.ApiResponseCallback
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE
import kotlin.concurrent.thread

/**
 * Calls the company's SOAP web service at the "urlColegio" preference. Each call runs on its own
 * thread and reports to its callback on the main thread.
 */
class Repository private constructor() {

    private val gson = Gson()

    /**
     * Gson maps each object of the JSON array by field name onto PreguntaPreoperacional; the array
     * is copied into an ArrayList.
     */
    fun fetchQuestions(idPlaca: Int, callback: ApiResponseCallback<ArrayList<PreguntaPreoperacional>>) {
        call(METHOD_PREGUNTAS, mapOf("intIdPlaca" to idPlaca), callback) { result ->
            ArrayList(gson.fromJson(result, Array<PreguntaPreoperacional>::class.java).asList())
        }
    }

    fun sendQuestions(idPlaca: Int, answers: ArrayList<PreguntaPreoperacional>?, callback: ApiResponseCallback<Boolean?>) {
        // Answers are sent as one JSON string; toBoolean accepts only "true" in any case, so a
        // reply of "1" counts as false.
        call(METHOD_RESPUESTAS, mapOf("intIdPlaca" to idPlaca, "strRespuestas" to gson.toJson(answers)), callback) { result ->
            result.toBoolean()
        }
    }

    fun sendError(stackTrace: String, className: String?, callback: ApiResponseCallback<Boolean?>) {
        call(METHOD_ERROR, mapOf("strError" to stackTrace, "strClase" to className), callback) { result ->
            result.toBoolean()
        }
    }

    private fun <T> call(method: String, params: Map<String, Any?>, callback: ApiResponseCallback<T>, parse: (String) -> T) {
        // Read on the caller's thread before the worker starts, so a call uses the address stored
        // when it was made.
        val preferencias = App.context.getSharedPreferences(App.context.getString(R.string.SPREF), Context.MODE_PRIVATE)
        val url = preferencias.getString("urlColegio", "")!!
        thread {
            val mainHandler = Handler(Looper.getMainLooper())
            val data = try {
                val request = SoapObject(NAMESPACE, method)
                params.forEach { (name, value) -> request.addProperty(name, value) }
                val envelope = SoapSerializationEnvelope(SoapEnvelope.VER12)
                envelope.implicitTypes = true
                envelope.setOutputSoapObject(request)
                envelope.dotNet = true
                // 30000 ms timeout; the SOAP action is the namespace plus the method name.
                HttpTransportSE(url, 30000).call(NAMESPACE + method, envelope)
                // The response element holds the method's result as its only child.
                parse((envelope.bodyIn as SoapObject).getProperty(0).toString())
            } catch (e: Exception) {
                // Catches Exception from transport, cast or parser alike; the text reads like
                // "GuardarError: " followed by the exception's toString, and onSuccess is never
                // posted after it.
                mainHandler.post { callback.onError("$method: $e") }
                return@thread
            }
            mainHandler.post { callback.onSuccess(data) }
        }
    }

    companion object {
        private const val NAMESPACE = "http://tempuri.org/"
        private const val METHOD_PREGUNTAS = "TraerPreguntasPreoperacional"
        private const val METHOD_RESPUESTAS = "GuardarRespuestasPreoperacional"
        private const val METHOD_ERROR = "GuardarError"

        @Volatile
        private var instance: Repository? = null

        /**
         * The volatile field lets callers skip the lock once it is set; the second check under the
         * lock keeps two threads from both creating one.
         */
        fun getInstance(): Repository =
            instance ?: synchronized(this) { instance ?: Repository().also { instance = it } }
    }
}
