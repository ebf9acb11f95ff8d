/*
 * Labels an ILcdDataObject with its ReadableNames AIXM 5 feature name and anything else with
 * toString, so a null object throws NullPointerException.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.aixmviewer.config.display.ReadableNames;
import com.luciad.datamodel.ILcdDataObject;

public class ReadableNameLabelProvider implements LabelProvider {

  @Override
  public String label(Object aObject) {
    if (aObject instanceof ILcdDataObject) {
      ILcdDataObject feature = (ILcdDataObject) aObject;
      return ReadableNames.getReadableNameFromAIXM5Feature(feature);
    }
    return aObject.toString();
  }
}
