// Stand-in for the framework's data-model descriptor.
package com.luciad.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;

import java.util.Set;

public interface e extends r {

  TLcdDataModel getDataModel();

  Set<TLcdDataType> getModelElementTypes();
}
