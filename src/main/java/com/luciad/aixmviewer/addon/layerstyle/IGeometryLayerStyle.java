package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.util.t;

import java.beans.PropertyChangeListener;

/**
 * Interface for an object which can style a object of type {@link IStylable}.
 *
 */
public interface IGeometryLayerStyle
    extends t {

  /**
   * Styles or restyles the given {@link IStylable}.
   *
   * @param aStylable the {@link IStylable} that needs to be styled.
   */
  void applyStyle( IStylable aStylable );

  /**
   * The return type is narrowed so callers need no cast. DefaultLayerStyle returns itself here.
   */
  @Override
  IGeometryLayerStyle clone();

  void addPropertyChangeListener( PropertyChangeListener aListener );

  void removePropertyChangeListener( PropertyChangeListener aListener );

  String getName();
}
