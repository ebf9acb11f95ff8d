package com.luciad.aixmviewer.addon.layerstyle;

import java.beans.PropertyChangeListener;

/**
 * Represents the default style. Does nothing but resetting the styling of the stylable.
 *
 */
public final class DefaultLayerStyle
    implements IGeometryLayerStyle {

  private final static String DEFAULT_NAME = "DefaultLayerStyle";

  @Override
  public void applyStyle( IStylable aLayer ) {
    aLayer.resetStyling();
  }

  @Override
  public IGeometryLayerStyle clone() {
    // The class has no mutable state, so every clone can be the same instance.
    return this;
  }

  @Override
  public void addPropertyChangeListener( PropertyChangeListener aListener ) {
    //do nothing because unchangeable
  }

  @Override
  public void removePropertyChangeListener( PropertyChangeListener aListener ) {
    //do nothing because unchangeable
  }

  @Override
  public String getName() {
    return DEFAULT_NAME;
  }

  @Override
  public int hashCode() {
    // All instances are equal, so every instance hashes the same constant.
    return DEFAULT_NAME.hashCode();
  }

  @Override
  public boolean equals( Object obj ) {
    return obj instanceof DefaultLayerStyle;
  }

  @Override
  public String toString() {
    return "DefaultLayerStyle";
  }
}
