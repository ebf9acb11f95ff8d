// Stand-in for the framework's layer group (layer tree node). The root group of a view holds the
// layered and selection listeners of the whole tree.
package com.luciad.view.lightspeed.layer;

import com.luciad.model.ModelDescriptor;
import com.luciad.model.VectorModel;
import com.luciad.model.m;
import com.luciad.util.X;
import com.luciad.util.bc;
import com.luciad.view.aC;
import com.luciad.view.s;
import com.luciad.view.t;
import com.luciad.view.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class P extends BaseLayer implements t {

  private final List<s> fChildren = new ArrayList<>();
  private final List<w> fLayeredListeners = new CopyOnWriteArrayList<>();
  private final List<X> fSelectionListeners = new CopyOnWriteArrayList<>();

  public P(String aLabel) {
    this(aLabel, new VectorModel(new ModelDescriptor(null, "LayerTreeNode", aLabel), null));
  }

  /**
   * A group whose model is the given one, e.g. the model tree of a data file.
   */
  public P(String aLabel, m aModel) {
    super(aModel, aLabel);
  }

  public void r(s aLayer) {
    fChildren.add(aLayer);
    if (aLayer instanceof BaseLayer) {
      ((BaseLayer) aLayer).fParent = this;
    }
    fireLayered(new aC(this, aC.LAYER_ADDED, aLayer, fChildren.size() - 1));
  }

  public void removeLayer(s aLayer) {
    int index = fChildren.indexOf(aLayer);
    if (index >= 0) {
      fChildren.remove(index);
      fireLayered(new aC(this, aC.LAYER_REMOVED, aLayer, index));
      if (aLayer instanceof P) {
        fireNestedRemoved((P) aLayer);
      }
      if (aLayer instanceof BaseLayer) {
        ((BaseLayer) aLayer).fParent = null;
      }
    }
  }

  /**
   * Tells the listeners that each layer nested in the removed group left the tree too.
   */
  private void fireNestedRemoved(P aGroup) {
    for (int i = 0; i < aGroup.fChildren.size(); i++) {
      s layer = aGroup.fChildren.get(i);
      fireLayered(new aC(aGroup, aC.LAYER_REMOVED, layer, i));
      if (layer instanceof P) {
        fireNestedRemoved((P) layer);
      }
    }
  }

  /**
   * Moves a layer of this group to the index, or adds another layer there.
   */
  public void moveLayerAt(int aIndex, s aLayer) {
    int previousIndex = fChildren.indexOf(aLayer);
    fChildren.remove(aLayer);
    fChildren.add(Math.min(aIndex, fChildren.size()), aLayer);
    if (aLayer instanceof BaseLayer) {
      ((BaseLayer) aLayer).fParent = this;
    }
    fireLayered(previousIndex < 0 ? new aC(this, aC.LAYER_ADDED, aLayer, fChildren.indexOf(aLayer))
                                  : new aC(this, aC.LAYER_MOVED, aLayer, previousIndex));
  }

  public int ji() {
    return fChildren.size();
  }

  public s bs(int aIndex) {
    return fChildren.get(aIndex);
  }

  public boolean h(s aLayer) {
    return fChildren.contains(aLayer);
  }

  /**
   * The layers of this group and of its sub-groups, depth first, groups before their children.
   */
  public Enumeration layers() {
    List<s> layers = new ArrayList<>();
    for (s child : fChildren) {
      layers.add(child);
      if (child instanceof P) {
        layers.addAll(Collections.list(((P) child).layers()));
      }
    }
    return Collections.enumeration(layers);
  }

  public void gB(boolean aFlag) {
  }

  public void addLayeredListener(w aListener) {
    fLayeredListeners.add(aListener);
  }

  public void addSelectionListener(X aListener) {
    fSelectionListeners.add(aListener);
  }

  public void removeSelectionListener(X aListener) {
    fSelectionListeners.remove(aListener);
  }

  private void fireLayered(aC aEvent) {
    for (w listener : fLayeredListeners) {
      listener.layeredStateChanged(aEvent);
    }
    if (fParent != null) {
      fParent.fireLayered(aEvent);
    }
  }

  void fireSelectionChanged(bc aEvent) {
    for (X listener : fSelectionListeners) {
      listener.selectionChanged(aEvent);
    }
  }
}
