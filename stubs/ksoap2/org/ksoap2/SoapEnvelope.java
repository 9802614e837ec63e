/*
 * Stand-in for ksoap2's SoapEnvelope (ksoap2 is served by no registry here), written from what the
 * app calls: the SOAP 1.2 version constant and the body read back after a call.
 */
package org.ksoap2;

public class SoapEnvelope {
  public static final int VER12 = 120;
  public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

  public final int version;
  /** The response element of the last call, as a SoapObject. */
  public Object bodyIn;
  /** The request object that is sent. */
  public Object bodyOut;

  public SoapEnvelope(int version) {
    this.version = version;
  }
}
