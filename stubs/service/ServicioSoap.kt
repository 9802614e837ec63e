/*
 * Stand-in for the company's SOAP web service, which the app reaches at the preference
 * "urlColegio". A small HTTP server on a free loopback port that answers the methods the app calls
 * (SOAP 1.2, namespace http://tempuri.org/) from the data its caller gives it, and keeps what it
 * receives where the caller can read it back. Used by the tests and by the README's start command.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.parsers.DocumentBuilderFactory

class ServicioSoap(
    /** User id to name and surname, for TraerDatosImagen. */
    val usuarios: MutableMap<Int, Pair<String, String>> = ConcurrentHashMap(),
    /** Plate id to its questions (id, text), for TraerPreguntasPreoperacional. */
    val preguntas: MutableMap<Int, List<Pair<Int, String>>> = ConcurrentHashMap()
) {
    /** Answers received for each plate, each answer with the fields the app sent. */
    val respuestas = ConcurrentHashMap<Int, List<Map<String, Any?>>>()

    /** Error reports received: stack trace and class name. */
    val errores = CopyOnWriteArrayList<Pair<String, String>>()

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/Service.asmx"

    fun start(): ServicioSoap {
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            val document = factory.newDocumentBuilder().parse(exchange.requestBody)
            val request = elements(document.getElementsByTagNameNS("*", "Body").item(0)).first()
            val params = elements(request).associate { it.localName to it.textContent }
            val method = request.localName
            200 to "<${method}Response xmlns=\"$NAMESPACE\"><${method}Result>${answer(method, params)}" +
                "</${method}Result></${method}Response>"
        } catch (e: Exception) {
            500 to "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason>" +
                "<soap:Text xml:lang=\"es\">${escape(e.toString())}</soap:Text></soap:Reason></soap:Fault>"
        }
        val bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope " +
            "xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>$body</soap:Body></soap:Envelope>")
            .toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/soap+xml; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(method: String, params: Map<String, String>): String = when (method) {
        "TraerDatosImagen" -> dataSet(usuarios[params.getValue("intCodusu").toInt()])
        "TraerPreguntasPreoperacional" -> escape(gson.toJson(
            preguntas[params.getValue("intIdPlaca").toInt()].orEmpty().map { (id, descripcion) ->
                mapOf("id" to id, "descripcion" to descripcion, "respuesta" to "", "observacion" to "")
            }))
        "GuardarRespuestasPreoperacional" -> {
            // Only a plate the service knows takes answers.
            val placa = params.getValue("intIdPlaca").toInt()
            val known = placa in preguntas
            if (known) {
                respuestas[placa] = gson.fromJson(params.getValue("strRespuestas"),
                    object : TypeToken<List<Map<String, Any?>>>() {}.type)
            }
            known.toString()
        }
        "GuardarError" -> {
            errores.add(params.getValue("strError") to params.getValue("strClase"))
            "true"
        }
        else -> throw IllegalArgumentException("Método desconocido: $method")
    }

    /** A .NET DataSet: schema, then a diffgram whose NewDataSet holds one Table row per match. */
    private fun dataSet(usuario: Pair<String, String>?): String {
        val rows = usuario?.let { (nombre, apellido) ->
            "<NewDataSet xmlns=\"\"><Table diffgr:id=\"Table1\"><NOMUSU>${escape(nombre)}</NOMUSU>" +
                "<APEUSU>${escape(apellido)}</APEUSU></Table></NewDataSet>"
        }.orEmpty()
        return "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" id=\"NewDataSet\"/>" +
            "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">$rows</diffgr:diffgram>"
    }

    private fun elements(parent: Node): List<Element> =
        generateSequence(parent.firstChild) { it.nextSibling }.filterIsInstance<Element>().toList()

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        const val NAMESPACE = "http://tempuri.org/"
    }
}
