// Stand-in for the framework's balloon descriptor: the object a balloon shows.
package com.luciad.view.swing;

import com.luciad.util.p;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class a {

  private final Object fObject;
  private final List<p> fListeners = new CopyOnWriteArrayList<>();

  protected a(Object aObject) {
    fObject = aObject;
  }

  public Object getObject() {
    return fObject;
  }

  public String getTypeName() {
    return getClass().getSimpleName();
  }

  public void addChangeListener(p aListener) {
    fListeners.add(aListener);
  }
}
