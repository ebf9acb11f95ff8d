// Stand-in for the framework's data type. Types are equal by data model and name.
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class TLcdDataType {

  private final TLcdDataModel fDataModel;
  private final String fName;
  private final TLcdDataType fSuperType;
  private final List<TLcdDataProperty> fDeclaredProperties = new CopyOnWriteArrayList<>();
  private final List<Object> fAnnotations = new CopyOnWriteArrayList<>();

  TLcdDataType(TLcdDataModel aDataModel, String aName, TLcdDataType aSuperType) {
    fDataModel = aDataModel;
    fName = aName;
    fSuperType = aSuperType;
  }

  public String getName() {
    return fName;
  }

  /**
   * The name without a trailing "Type".
   */
  public String getDisplayName() {
    return fName.endsWith("Type") && fName.length() > 4 ? fName.substring(0, fName.length() - 4) : fName;
  }

  /**
   * The super type: a type created without one has the core object type above it, which is the root
   * (null).
   */
  public TLcdDataType getSuperType() {
    return fSuperType != null || this == TLcdCoreDataTypes.OBJECT_TYPE ? fSuperType : TLcdCoreDataTypes.OBJECT_TYPE;
  }

  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  /**
   * The property with the given name, declared here or inherited, or null.
   */
  public TLcdDataProperty getProperty(String aName) {
    for (TLcdDataProperty property : fDeclaredProperties) {
      if (property.getName().equals(aName)) {
        return property;
      }
    }
    return fSuperType == null ? null : fSuperType.getProperty(aName);
  }

  /**
   * All properties: the inherited ones first, then the declared ones.
   */
  public List<TLcdDataProperty> getProperties() {
    List<TLcdDataProperty> properties = fSuperType == null ?
                                        new ArrayList<>() :
                                        new ArrayList<>(fSuperType.getProperties());
    properties.addAll(fDeclaredProperties);
    return Collections.unmodifiableList(properties);
  }

  public List<TLcdDataProperty> getDeclaredProperties() {
    return Collections.unmodifiableList(new ArrayList<>(fDeclaredProperties));
  }

  /**
   * Adds a property, or returns the existing one of that name (declared or inherited). Asking for
   * a collection turns an existing single-valued property into a collection property.
   */
  public synchronized TLcdDataProperty addProperty(String aName, TLcdDataType aType, boolean aCollection) {
    TLcdDataProperty property = getProperty(aName);
    if (property == null) {
      property = new TLcdDataProperty(this, aName, aType, aCollection);
      fDeclaredProperties.add(property);
    } else if (aCollection && !property.isCollection()) {
      property.setCollection(true);
    }
    return property;
  }

  /**
   * The annotation of the given class on this type, or null.
   */
  public <T> T getAnnotation(Class<T> aAnnotationClass) {
    for (Object annotation : fAnnotations) {
      if (aAnnotationClass.isInstance(annotation)) {
        return aAnnotationClass.cast(annotation);
      }
    }
    return null;
  }

  /**
   * True if the given type is this type or one of its subtypes; the core object type accepts all.
   */
  public boolean isAssignableFrom(TLcdDataType aType) {
    if (this.equals(TLcdCoreDataTypes.OBJECT_TYPE)) {
      return true;
    }
    for (TLcdDataType type = aType; type != null; type = type.getSuperType()) {
      if (this.equals(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object aObject) {
    if (this == aObject) {
      return true;
    }
    if (!(aObject instanceof TLcdDataType)) {
      return false;
    }
    TLcdDataType other = (TLcdDataType) aObject;
    return fName.equals(other.fName) && Objects.equals(fDataModel, other.fDataModel);
  }

  @Override
  public int hashCode() {
    return 31 * fName.hashCode() + (fDataModel == null ? 0 : fDataModel.hashCode());
  }

  @Override
  public String toString() {
    return fName;
  }
}
