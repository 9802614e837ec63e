/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is served by no registry here). Writes the
 * request object as a SOAP 1.2 envelope, its properties as child elements in the request's
 * namespace with their values as text (the form that implicitTypes and dotNet ask for, the only one
 * the app uses), and reads a reply's body into nested SoapObjects.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
  public boolean implicitTypes;
  public boolean dotNet;

  public SoapSerializationEnvelope(int version) {
    super(version);
  }

  public void setOutputSoapObject(Object soapObject) {
    bodyOut = soapObject;
  }

  /** The request as XML text. */
  public String toXml() {
    SoapObject request = (SoapObject) bodyOut;
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
        .append("<soap12:Envelope xmlns:soap12=\"").append(ENV12).append("\"><soap12:Body>")
        .append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
    for (int i = 0; i < request.names.size(); i++) {
      String name = request.names.get(i);
      Object value = request.values.get(i);
      xml.append('<').append(name).append('>')
          .append(value == null ? "" : escape(value.toString())).append("</").append(name).append('>');
    }
    return xml.append("</").append(request.name).append("></soap12:Body></soap12:Envelope>").toString();
  }

  /** Reads a reply: bodyIn becomes the first element inside the Body. */
  public void parse(InputStream in) throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Element body = (Element) factory.newDocumentBuilder().parse(in)
          .getElementsByTagNameNS("*", "Body").item(0);
      if (body == null) {
        throw new IOException("No SOAP Body in the reply");
      }
      bodyIn = read(firstElement(body));
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException(e);
    }
  }

  private static Object read(Element element) {
    if (element == null) {
      return null;
    }
    SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
    boolean hasChildren = false;
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        hasChildren = true;
        object.addProperty(child.getLocalName(), read((Element) child));
      }
    }
    String text = element.getTextContent();
    return hasChildren || text.isEmpty() ? object : text;
  }

  private static Element firstElement(Element parent) {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        return (Element) child;
      }
    }
    return null;
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
