/*
 * Stand-in for ksoap2's SoapObject (ksoap2 is served by no registry here): an XML element with its
 * child elements as properties, in document order. A child with only text is a String; a child with
 * elements of its own, or none at all, is a SoapObject.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
  final String namespace;
  final String name;
  final List<String> names = new ArrayList<>();
  final List<Object> values = new ArrayList<>();

  public SoapObject(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }

  public SoapObject addProperty(String name, Object value) {
    names.add(name);
    values.add(value);
    return this;
  }

  public Object getProperty(int index) {
    return values.get(index);
  }

  public Object getProperty(String name) {
    int index = names.indexOf(name);
    if (index < 0) {
      throw new RuntimeException("illegal property: " + name);
    }
    return values.get(index);
  }

  public int getPropertyCount() {
    return values.size();
  }
}
