// Part of the framework stand-in: the descriptor of a model decoded from a GeoJSON file.
package com.luciad.format.geojson;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ModelDescriptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GeoJsonModelDescriptor extends ModelDescriptor implements com.luciad.model.e {

  private final TLcdDataModel fDataModel;
  private final Set<TLcdDataType> fModelElementTypes;

  public GeoJsonModelDescriptor(String aSourceName, String aTypeName, String aDisplayName, TLcdDataModel aDataModel,
                                Set<TLcdDataType> aModelElementTypes) {
    super(aSourceName, aTypeName, aDisplayName);
    fDataModel = aDataModel;
    fModelElementTypes = Collections.unmodifiableSet(new LinkedHashSet<>(aModelElementTypes));
  }

  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  public Set<TLcdDataType> getModelElementTypes() {
    return fModelElementTypes;
  }
}
