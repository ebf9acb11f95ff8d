package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.binding.list.ArrayListModel;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.aixmviewer.datatype.DataTypeUtil;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.sld.b.U;
import com.luciad.util.G;
import com.luciad.view.A;
import com.luciad.view.s;
import com.luciad.view.u;

/**
 * Base class for {@link ICustomizerPanelFactory}.
 *
 */
public abstract class AbstractAIXMLayerCustomizerPanelFactory
    implements ICustomizerPanelFactory {

  private final ArrayListModel<AbstractGeometryLayerStyle> styles;
  private final LayerStylePersister persister;
  private final IStylableFactory stylableFactory;
  private final G filter;
  private final ILayeredStyleApplierFactory applierFactory;

  /**
   * Creates a factory with the given arguments.
   *
   * @param aStyles                 the styles of this factory's customizer panels.
   * @param aPersister              the persister used for storing styles
   * @param aStylableFactory        the factory that creates IStylable's for the given layer
   * @param aFilter                 determines which layers are accepted
   * @param aLayeredStyleApplierFactory the factory creating an applier for the given layer.
   */
  public AbstractAIXMLayerCustomizerPanelFactory( ArrayListModel<AbstractGeometryLayerStyle> aStyles,
                                                  LayerStylePersister aPersister,
                                                  IStylableFactory aStylableFactory,
                                                  G aFilter,
                                                  ILayeredStyleApplierFactory aLayeredStyleApplierFactory ) {
    styles = aStyles;
    persister = aPersister;
    stylableFactory = aStylableFactory;
    filter = aFilter;
    applierFactory = aLayeredStyleApplierFactory;
  }

  @Override
  public boolean canCreateCustomizerPanel( Object aLayerContext ) {
    // createCustomizerPanel casts the context without checking. It relies on this filter having
    // accepted the context first.
    return filter.accept( aLayerContext );
  }

  /**
   * Constructs the customizer panels {@link AbstractAIXMLayerCustomizerPanel} for the given context.
   *
   * @param aLayerContext the context
   */
  @Override
  public AbstractAIXMLayerCustomizerPanel createCustomizerPanel( Object aLayerContext ) {
    // The view is cast both to u here and to A below, so it must implement both types.
    com.luciad.lucy.util.a.b layerContext = ( com.luciad.lucy.util.a.b ) aLayerContext;
    u view = ( u ) layerContext.getView();
    s planarLayer = layerContext.getLayer();
    IStylable stylable = stylableFactory.createStylableFromLayer( planarLayer );
    if ( stylable == null ) {
      // A missing stylable is treated as a programming error, not as a rejected layer.
      throw new AssertionError( "IStyledPainterProvider must not be null: " );
    }
    TLcdDataType dataType = DataTypeUtil.firstDataType( planarLayer.getModel() );
    // The initial style is built from what the stylable's createStyleClone returns.
    AbstractGeometryLayerStyle initialStyle = createStyle( stylable.createStyleClone() );
    // The same styles list is handed to every panel this factory creates. Styles added or removed
    // in one panel show up in the others.
    AbstractAIXMLayerCustomizerPanel customizerPanel = createPanel( new LayerStylePresentationModel(
        new DefaultLayerStyle(),
        styles,
        initialStyle,
        persister,
        applierFactory.createLayeredStyleApplier( view, dataType ),
        stylable,
        ( A ) view ) );
    // The panel constructor does not build the UI. It is built here, after the presentation model
    // has been passed in.
    customizerPanel.buildPanel();
    return customizerPanel;
  }

  /**
   * Returns the filter which determines which layers are accepted by this factory.
   */
  public G getFilter() {
    return filter;
  }

  /**
   * Creates a {@link AbstractAIXMLayerCustomizerPanel} from the given presentation model
   */
  protected abstract AbstractAIXMLayerCustomizerPanel createPanel( LayerStylePresentationModel aPresentationModel );

  protected abstract AbstractGeometryLayerStyle createStyle( U sldStyle );
}
