package com.luciad.aixmviewer.addon.dataobjectrenderer;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exposed to the balloon templates as "propertyTool" by AIXM5ContextConfiguration.
 */
public class PropertyTool {

  /**
   * Convenience method that returns a list of the properties of the object's data type
   * that are not declared by that type itself.
   *
   * @param aObject a data object
   *
   * @return The list of properties not declared by the data type itself
   */
  public List<TLcdDataProperty> getGeneralProperties(TLcdDataObject aObject) {
    // Result keeps the order of getProperties(), minus declared ones; empty when the type declares
    // every property. contains scans linearly, so cost grows with both list sizes.
    List declaredPropList = aObject.getDataType().getDeclaredProperties();
    List allPropList = aObject.getDataType().getProperties();

    List<TLcdDataProperty> generalProperties = new ArrayList<>();

    Iterator iterator = allPropList.iterator();
    while (iterator.hasNext()) {
      TLcdDataProperty tmpProperty = (TLcdDataProperty) iterator.next();
      if (declaredPropList.contains(tmpProperty)) {
        continue;
      } else {
        generalProperties.add(tmpProperty);
      }
    }

    return generalProperties;
  }

}
