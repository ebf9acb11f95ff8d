/*
 * Extends Velocity's default introspection so templates can read and write data object properties
 * by name, read one property across a list of data objects, and call getPointCount and getPoint on
 * E objects. Property get and set lookups try the data model first and fall back to the superclass
 * when the identifier matches no property. getMethod works the other way round: it asks the
 * superclass first and only steps in when nothing is found.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.shape.D;
import com.luciad.shape.E;

import java.util.List;

import org.apache.velocity.util.introspection.Info;
import org.apache.velocity.util.introspection.UberspectImpl;
import org.apache.velocity.util.introspection.VelMethod;
import org.apache.velocity.util.introspection.VelPropertyGet;
import org.apache.velocity.util.introspection.VelPropertySet;

/**
 * Velocity Uberspect for data objects. This class is mainly responsible for returning data object property values when
 * doing a get on a property.
 *
 */
public class TLcyDataObjectUberspect extends UberspectImpl {

  @Override
  public VelPropertyGet getPropertyGet(Object obj, String identifier, Info i) throws Exception {
    // A data object's property is found through its data type, so the identifier must match a
    // property name there.
    if (obj instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) obj;
      TLcdDataProperty property = dataObject.getDataType().getProperty(identifier);
      if (property != null) {
        return new DataObjectPropertyGet(property);
      }
    } //In case the object is a list of data objects
    else if (obj instanceof List && ((List) obj).size() > 0 && ((List) obj).get(0) instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) ((List) obj).get(0);
      // "dataType" is checked before properties, so on a list it returns the first element's data
      // type even if that type has a property named dataType.
      if ("dataType".equals(identifier)) {
        return new DataTypePropertyGet(dataObject.getDataType());
      }

      TLcdDataProperty property = dataObject.getDataType().getProperty(identifier);
      if (property != null) {
        return new DataObjectListPropertyGet(property);
      }
    }
    // Reached for objects that are not data objects, or when no property matches the identifier.
    return super.getPropertyGet(obj, identifier, i);
  }

  @Override
  public VelPropertySet getPropertySet(Object obj, String identifier, Object arg, Info i) throws Exception {
    if (obj instanceof ILcdDataObject) {
      ILcdDataObject dataObject = (ILcdDataObject) obj;
      TLcdDataProperty property = dataObject.getDataType().getProperty(identifier);
      if (property != null) {
        return new DataObjectPropertySet(property);
      }
    }
    return super.getPropertySet(obj, identifier, arg, i);
  }

  @Override
  public VelMethod getMethod(Object obj, String methodName, Object[] args, Info i) throws Exception {
    // Standard reflection takes precedence, and the E cases below apply only when it returns null.
    VelMethod result = super.getMethod(obj, methodName, args, i);

    if (result == null && obj instanceof E) {
      // Only the argument count is checked here. getPoint's single argument is cast to Integer
      // when it is invoked.
      if (methodName.equals("getPointCount") && args.length == 0) {
        result = new VelMethod() {
          public boolean isCacheable() {
            return true;
          }

          public Object invoke(Object obj, Object[] args) throws Exception {
            return ((E) obj).getPointCount();
          }

          public Class getReturnType() {
            return Integer.class;
          }

          public String getMethodName() {
            return "getPointCount";
          }
        };
      } else if (methodName.equals("getPoint") && args.length == 1) {
        result = new VelMethod() {
          public boolean isCacheable() {
            return true;
          }

          public Object invoke(Object obj, Object[] args) throws Exception {
            return ((E) obj).getPoint((Integer) args[0]);
          }

          public Class getReturnType() {
            return D.class;
          }

          public String getMethodName() {
            return "getPoint";
          }
        };
      }
    }
    return result;
  }
}
