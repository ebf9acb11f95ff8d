// Stand-in for the framework's layer (clear name).
package com.luciad.view;

import com.luciad.model.ILcdModel;

public interface ILcdLayer {

  ILcdModel getModel();
}
