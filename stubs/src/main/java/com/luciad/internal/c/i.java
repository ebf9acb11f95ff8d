// Stand-in for the framework's model copier.
package com.luciad.internal.c;

import com.luciad.model.VectorModel;
import com.luciad.model.m;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

public final class i {

  private i() {
  }

  /**
   * A copy of the model: a new model of the same class (which needs a public no-arg constructor),
   * with the same reference, descriptor and elements.
   */
  public static Object G(m aModel) {
    m copy;
    try {
      copy = aModel.getClass().getConstructor().newInstance();
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
      throw new IllegalArgumentException("Cannot copy a model of " + aModel.getClass(), e);
    }
    copy.setModelReference(aModel.getModelReference());
    if (copy instanceof VectorModel) {
      ((VectorModel) copy).setModelDescriptor(aModel.getModelDescriptor());
    }
    for (Enumeration elements = aModel.elements(); elements.hasMoreElements(); ) {
      copy.addElement(elements.nextElement(), 2);
    }
    return copy;
  }
}
