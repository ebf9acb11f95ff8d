// Stand-in for the framework's GML 3.2 abstract GML object type.
package com.luciad.format.gml32.model;

import com.luciad.datamodel.TLcdDataProperty;

public final class aq {

  /**
   * The "identifier" property (gml:identifier, a {@link bM}).
   */
  public static final TLcdDataProperty IDENTIFIER_PROPERTY = cx.ABSTRACT_GML_TYPE.getProperty("identifier");

  /**
   * The "id" property (gml:id, a string).
   */
  public static final TLcdDataProperty ID_PROPERTY = cx.ABSTRACT_GML_TYPE.getProperty("id");

  private aq() {
  }
}
