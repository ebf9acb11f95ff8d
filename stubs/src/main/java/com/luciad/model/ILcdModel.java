// Stand-in for the framework's model.
package com.luciad.model;

import java.util.Enumeration;

public interface ILcdModel {

  Enumeration elements();

  r getModelDescriptor();

  ILcdModelReference getModelReference();
}
