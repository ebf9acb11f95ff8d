/*
 * Combines several ICustomizerPanelFactory delegates into one Lucy customizer factory. Acceptance
 * is decided by a CompositeFactoryFilter built over this instance, and panel creation asks each
 * registered delegate in list order.
 */
package com.luciad.aixmviewer.addon.layerstyle;

/**
 * A {@link com.luciad.lucy.gui.a.k} implementation which  allows to delegate it's functionality to
 * {@link ICustomizerPanelFactory}
 *
 */
public class CompositeLayerStyleCustomizerPanelFactory
    extends com.luciad.lucy.util.f<ICustomizerPanelFactory>
    implements com.luciad.lucy.gui.a.k {

  private CompositeFactoryFilter filter = new CompositeFactoryFilter( this );

  @Override
  public boolean canCreateCustomizerPanel( Object aLayerContext ) {
    return filter.accept( aLayerContext );
  }

  @Override
  public com.luciad.lucy.gui.a.j createCustomizerPanel( Object aLayerContext ) {
    com.luciad.lucy.gui.a.o compositeCustomizerPanel = new CompositeLayerStylePanel( this, "Layer Customizer" );
    for ( ICustomizerPanelFactory factory : getList() ) {
      if ( factory.canCreateCustomizerPanel( aLayerContext ) ) {
        AbstractAIXMLayerCustomizerPanel customizerPanel = factory.createCustomizerPanel( aLayerContext );
        compositeCustomizerPanel.addCustomizerPanel( customizerPanel );
        compositeCustomizerPanel.addTab( customizerPanel.getTitle(), customizerPanel );
      }
    }
    // Callers are expected to check canCreateCustomizerPanel first; no accepting delegate is
    // treated as an error.
    if ( compositeCustomizerPanel.getTabCount() == 0 ) {
      throw new AssertionError( "Delegate factories should at least return one customizerpanel: " + getList() );
    }
    // With exactly one tab the inner panel is returned unwrapped; two or more accepting delegates
    // yield the tabbed composite, one tab per panel titled by getTitle.
    if ( compositeCustomizerPanel.getTabCount() == 1 ) {
      return compositeCustomizerPanel.getCustomizerPanels().get( 0 );
    }
    return compositeCustomizerPanel;
  }

  public void addCustomizerPanelFactory( ICustomizerPanelFactory aCustomizerPanelFactory ) {
    add( aCustomizerPanelFactory );
  }

}
