package com.tellavio.lucy.addons.dataobjectrenderer.velocityTools;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml31.model.bZ;
import com.luciad.format.gml32.model.cx;

import java.util.List;

/**
 * Helper tool for templates to resolve role properties and to inspect objects.
 */
public class TemplateUtility {

  /**
   * <p/>
   * Retrieve property in the link between the object and the current feature.
   *
   * @param feature The ILcdDataObject for which the property must be resolved.
   * @return The role property, or null if none could be resolved.
   */
  public TLcdDataProperty getRoleProperty(Object feature) {
    // Any non-data object yields null.
    if (feature instanceof ILcdDataObject) {
      TLcdDataType dataType = ((ILcdDataObject) feature).getDataType();
      TLcdAssociationClassAnnotation annotation = dataType.getAnnotation(TLcdAssociationClassAnnotation.class);

      //Case: annotated as an association class
      if (annotation != null) {
        return annotation.getRoleProperty();
      }
      //Case: data type outside the two GML data models
      if (!dataType.getDataModel().equals(bZ.getDataModel()) && !dataType.getDataModel().equals(cx.getDataModel())) {
        //A single property is taken as the role property
        if (dataType.getProperties().size() == 1) {
          // A single property is the role whatever its name or type.
          return dataType.getProperties().get(0);
        }

        // If no "Metadata" property exists, this branch ends without a result and null is
        // returned.
        if (dataType.getName().endsWith("MetadataPropertyType")) {
          TLcdDataProperty metadataProperty = dataType.getProperty("Metadata");
          if (metadataProperty != null) {
            return metadataProperty;
          }
        } else {
          //Case: super type annotated as an association class
          if (dataType.getSuperType() != null && dataType.getSuperType().getAnnotation(TLcdAssociationClassAnnotation.class) != null) {
            return dataType.getSuperType().getAnnotation(TLcdAssociationClassAnnotation.class).getRoleProperty();
          }
          //Case: a single declared property of type cx.hAT
          if (dataType.getDeclaredProperties().size() == 1
              && dataType.getDeclaredProperties().get(0).getType().equals(cx.hAT)) {
            // Reaching this dereferences the super type without a check, so such a type must have
            // one.
            if (dataType.getSuperType().getProperties().size() == 1) {
              return dataType.getSuperType().getProperties().get(0);
            }
          } //Case: property type with a boolean owns flag first
          else if (dataType.getName().endsWith("PropertyType") && dataType.getProperties().size() == 2) {
            // "owns" must be the first of exactly two properties and be boolean. The second
            // property is then the role.
            TLcdDataProperty ownsProperty = dataType.getProperties().get(0);
            if (ownsProperty.getName().equals("owns") && TLcdCoreDataTypes.BOOLEAN_TYPE.equals(ownsProperty.getType())) {
              return dataType.getProperties().get(1);
            }
          }
        }
      } //Case: property type of one of the two GML data models
      else if (dataType.getName().endsWith("PropertyType")) {
        TLcdDataProperty linkedObjectProperty = dataType.getProperty("linkedObject");
        // Requires at least one declared property; an empty declared list throws
        // IndexOutOfBoundsException.
        TLcdDataProperty lastDeclaredProperty = dataType.getDeclaredProperties()
            .get(dataType.getDeclaredProperties().size() - 1);
        // Order: linkedObject if its value is set, else the last declared property if its value is
        // set, else linkedObject, which may be null.
        if (linkedObjectProperty != null && ((ILcdDataObject) feature).getValue(linkedObjectProperty) != null) {
          return linkedObjectProperty;
        }
        if (lastDeclaredProperty != null && ((ILcdDataObject) feature).getValue(lastDeclaredProperty) != null) {
          return lastDeclaredProperty;
        }
        return linkedObjectProperty;
      }
    }
    // Also returned for GML types not ending in "PropertyType" and for other types that match no
    // case.
    return null;
  }

  /**
   * Checks whether the given object is complex, i.e. whether it is a data object.
   *
   * @param object The object for which its complexness must be determined.
   * @return A boolean indicating whether the given object is complex or not.
   */
  public boolean isComplexObject(Object object) {
    return object instanceof ILcdDataObject;
  }

  public boolean isList(Object object) {
    // True for any java.util.List, including an empty one or one without data objects.
    return object instanceof List;
  }
}
