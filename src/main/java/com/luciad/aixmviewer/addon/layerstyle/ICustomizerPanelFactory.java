package com.luciad.aixmviewer.addon.layerstyle;

/**
 * Factory creating {@link AbstractAIXMLayerCustomizerPanel}'s for the given context.
 *
 */
public interface ICustomizerPanelFactory {

  /**
   * Creates a {@link AbstractAIXMLayerCustomizerPanel} for the given context.
   *
   * @param aLayerContext the context to create a customize panel for.
   */
  AbstractAIXMLayerCustomizerPanel createCustomizerPanel( Object aLayerContext );

  /**
   * Determines whether this factory can create a {@link AbstractAIXMLayerCustomizerPanel} for the given context.
   *
   * @param aLayerContext the context that needs to be checked for.
   */
  boolean canCreateCustomizerPanel( Object aLayerContext );

}
