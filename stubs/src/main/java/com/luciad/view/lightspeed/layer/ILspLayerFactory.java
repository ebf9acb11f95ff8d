// Stand-in for the framework's Lightspeed layer factory.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.m;

import java.util.Collection;

public interface ILspLayerFactory {

  boolean canCreateLayers(m aModel);

  Collection<p> createLayers(m aModel);
}
