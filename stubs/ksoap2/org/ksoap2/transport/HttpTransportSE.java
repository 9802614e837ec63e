/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is served by no registry here): POSTs the
 * envelope's request to the URL as SOAP 1.2 and reads the reply into the envelope's bodyIn. A reply
 * other than HTTP 200 (a SOAP fault) throws an IOException with the reply's text.
 */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
  private final String url;
  private final int timeout;
  /** Kept for callers; this stand-in logs nothing either way. */
  public boolean debug;

  public HttpTransportSE(String url, int timeout) {
    this.url = url;
    this.timeout = timeout;
  }

  public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
    byte[] request = envelope.toXml().getBytes(StandardCharsets.UTF_8);
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type",
          "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
      connection.setFixedLengthStreamingMode(request.length);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(request);
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        InputStream error = connection.getErrorStream();
        throw new IOException("HTTP " + connection.getResponseCode() + ": "
            + (error == null ? "" : readAll(error)));
      }
      try (InputStream in = connection.getInputStream()) {
        envelope.parse(in);
      }
    } finally {
      connection.disconnect();
    }
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int read; (read = in.read(buffer)) > 0; ) {
      text.write(buffer, 0, read);
    }
    return text.toString(StandardCharsets.UTF_8.name());
  }
}
