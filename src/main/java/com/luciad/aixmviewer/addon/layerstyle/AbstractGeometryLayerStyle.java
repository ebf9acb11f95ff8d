package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.binding.beans.ExtendedPropertyChangeSupport;
import com.luciad.ogc.sld.b.U;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Base class for styles that are applied to layers displaying spatial data.
 * This class is responsible for encoding the name of this style in the style (the {@link U#getName()} field.
 * Applying such a style to a layer can be done by calling
 * {@link #applyStyle(IStylable)} for the given
 * style with the given layer (or actually, the provided {@link IStylable}.
 *
 */
public abstract class AbstractGeometryLayerStyle
    implements IGeometryLayerStyle {

  public static final String NAME_PROPERTY = "name";

  private String styleName = "New Style";
  /**
   * Created lazily by ensureChangeSupport. Every listener and fire method goes through that method
   * first.
   */
  private ExtendedPropertyChangeSupport changeSupport;
  private final Class<? extends com.luciad.ogc.sld.b.G> symbolizerClass;

  /**
   * Creates a style named "New Style" with the given symbolizer class.
   *
   * @param aSymbolizerClass determines the types of symbolizers this style will apply to a given layer.
   */
  public AbstractGeometryLayerStyle( Class<? extends com.luciad.ogc.sld.b.G> aSymbolizerClass ) {
    symbolizerClass = aSymbolizerClass;
  }

  /**
   * Creates a style with the given name and symbolizer class.
   *
   * @param aName            the name of the new style
   * @param aSymbolizerClass determines the types of symbolizers this style will apply to a given layer.
   */
  public AbstractGeometryLayerStyle( String aName, Class<? extends com.luciad.ogc.sld.b.G> aSymbolizerClass ) {
    super();
    styleName = aName;
    symbolizerClass = aSymbolizerClass;
  }

  /**
   * Constructs an instance from the provided SLD style.
   *
   * @param aStyle           the style
   * @param aSymbolizerClass determines the types of symbolizers this style will apply to a given layer.
   */
  public AbstractGeometryLayerStyle( U aStyle, Class<? extends com.luciad.ogc.sld.b.G> aSymbolizerClass ) {
    symbolizerClass = aSymbolizerClass;
    // The stored SLD name is decoded using the concrete subclass's simple name, so each subclass
    // reads its own name from it.
    styleName = decodeName( aStyle );
  }

  @Override
  public void addPropertyChangeListener( PropertyChangeListener aListener ) {
    ensureChangeSupport();
    changeSupport.addPropertyChangeListener( aListener );
  }

  @Override
  public void removePropertyChangeListener( PropertyChangeListener aListener ) {
    ensureChangeSupport();
    changeSupport.removePropertyChangeListener( aListener );
  }

  protected void firePropertyChange( String aPropertyName,
                                     Object aOldValue,
                                     Object aNewValue ) {
    ensureChangeSupport();
    changeSupport.firePropertyChange( aPropertyName, aOldValue, aNewValue );
  }

  private void ensureChangeSupport() {
    if ( changeSupport == null ) {
      changeSupport = new ExtendedPropertyChangeSupport( this );
    }
  }

  @Override
  public String getName() {
    return styleName;
  }

  /**
   * Notifies NAME_PROPERTY listeners. The name panel's bean adapter relies on this to refresh and
   * revalidate.
   */
  public void setName( String aName ) {
    String oldName = styleName;
    styleName = aName;
    firePropertyChange( NAME_PROPERTY, oldName, styleName );
  }

  /**
   * Applies this style to the given {@link IStylable} by cloning the current style,
   * making the required changes to this clone, and applying the clone back to the {@code IStylable}.
   *
   * @param aStylable the stylable to which this styles needs to be applied.
   */
  @Override
  public void applyStyle( IStylable aStylable ) {
    U style = aStylable.createStyleClone();
    // If the stylable returns no style, nothing is applied and the stylable is left untouched.
    if ( style != null ) {
      prepareClone( style );
      aStylable.setStyle( style );
    }
  }

  private void prepareClone( U aStyle ) {
    // The name is encoded before the subclass settings are applied. encodeName combines the
    // style's current name, this class's simple name and styleName.
    aStyle.setName( encodeName( aStyle ) );

    applyStyleSettings( aStyle );
  }

  public List<? extends com.luciad.ogc.sld.b.G> getConfiguredSymbolizers( U aStyle ) {
    // This changes the passed style: it renames it and applies this style's settings before
    // reading the symbolizers.
    prepareClone( aStyle );
    return SLDStyleUtil.getSLDSymbolizers( aStyle, getSymbolizerClass() );
  }

  /**
   * Decodes the name from the given style, using the value provided by {@link U#getName()}.
   *
   * @param aStyle the style from which the name needs to be decoded.
   *
   * @return the decoded name.
   */
  private String decodeName( U aStyle ) {
    return SymbolizerNameEncoderDecoder.decodeName( aStyle.getName(), getClass().getSimpleName() );
  }

  private String encodeName( U aStyle ) {
    return SymbolizerNameEncoderDecoder.encodeName( aStyle.getName(), getClass().getSimpleName(), styleName );
  }

  protected abstract void applyStyleSettings( U aStyle );

  public void updateTo( IGeometryLayerStyle aGeometryLayerStyle ) {
    // Only the name is copied here.
    setName( aGeometryLayerStyle.getName() );
  }

  @Override
  public boolean equals( Object o ) {
    if ( this == o ) {
      return true;
    }
    if ( !( o instanceof AbstractGeometryLayerStyle ) ) {
      return false;
    }

    AbstractGeometryLayerStyle that = ( AbstractGeometryLayerStyle ) o;

    if ( styleName != null ? !styleName.equals( that.styleName ) : that.styleName != null ) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return styleName != null ? styleName.hashCode() : 0;
  }

  @Override
  public AbstractGeometryLayerStyle clone() {
    try {
      // Object.clone is shallow. It throws AssertionError if the concrete class is not Cloneable.
      // The clone gets its own change support, so the original's listeners never hear of it.
      AbstractGeometryLayerStyle clone = ( AbstractGeometryLayerStyle ) super.clone();
      clone.changeSupport = null;
      return clone;
    } catch ( CloneNotSupportedException e ) {
      throw new AssertionError( e );
    }
  }

  protected Class<? extends com.luciad.ogc.sld.b.G> getSymbolizerClass() {
    return symbolizerClass;
  }

}
