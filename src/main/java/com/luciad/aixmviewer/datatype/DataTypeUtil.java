/*
 * Static helpers that find the TLcdDataType of a model's contents or of a single object. They
 * return null when there is no ILcdDataObject to ask.
 */
package com.luciad.aixmviewer.datatype;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdModel;

import java.util.Enumeration;

public final class DataTypeUtil {

  private DataTypeUtil() { }

  /**
   * Only the first element is inspected, so an empty model gives null, and so does a first element
   * that isn't an ILcdDataObject.
   */
  public static TLcdDataType firstDataType(ILcdModel aModel) {
    Enumeration objects = aModel.elements();
    if (objects.hasMoreElements()) {
      return dataTypeOf(objects.nextElement());
    } else {
      return null;
    }
  }

  public static TLcdDataType dataTypeOf(Object o) {
    if (o instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) o;
      return dataObject.getDataType();
    } else {
      return null;
    }
  }
}
