/*
 * Tree model over a t root. Each node that is an s but not a t, and that the G filter accepts,
 * shows its model's elements as children through a ChildProvider. By default that provider is
 * ModelChildProvider; a ChildIndexCache gives label order instead. Every other node is handled by
 * the superclass, except isLeaf, which is decided here alone.
 */
package com.luciad.aixmviewer.frontend.tree;

import com.luciad.model.l;
import com.luciad.util.G;
import com.luciad.view.s;
import com.luciad.view.swing.w;
import com.luciad.view.t;

/**
 * TreeModel that expands layers into their elements if the layer's model is an {@link l}. Uses
 * {@link ChildProvider} for providing the children at a certain position, which allows for alphabetic sorting of
 * the objects.
 */
public class LayerTreeModel extends w {

  private final t root;
  private final G filter;
  private final ChildProvider childProvider;

  public LayerTreeModel(t aRoot, G aFilter) {
    this(aRoot, aFilter, new ModelChildProvider());
  }

  public LayerTreeModel(t aRoot, G aFilter, ChildProvider aChildProvider) {
    super(aRoot);
    root = aRoot;
    filter = aFilter;
    childProvider = aChildProvider;
  }

  @Override
  public Object getRoot() {
    return root;
  }

  @Override
  public Object getChild(Object aParent, int aIndex) {
    if (isLayer(aParent)) {
      return getLayerChild(aIndex, (s) aParent);
    } else {
      return super.getChild(aParent, aIndex);
    }
  }

  private boolean isLayer(Object aNode) {
    // A node that is both an s and a t counts as a group, not as an s with element children.
    return aNode instanceof s && !(aNode instanceof t);
  }

  private Object getLayerChild(int aIndex, s aLayer) {
    // A rejected s yields null for every index, while getChildCount then uses the superclass
    // count.
    if (!filter.accept(aLayer)) {
      return null;
    }
    else {
      return childProvider.childAt(aLayer, aIndex);
    }
  }

  @Override
  public int getChildCount(Object aParent) {
    if (isLayer(aParent) && filter.accept(aParent)) {
      return childProvider.childCount((s) aParent);
    }
    return super.getChildCount(aParent);
  }

  @Override
  public boolean isLeaf(Object aNode) {
    return isLeafLayer(aNode);
  }

  private boolean isLeafLayer(Object aNode) {
    // A node is a leaf unless it is a t, or an accepted non-t s whose model is an l. For example,
    // an s with any other model type is always a leaf.
    return !(aNode instanceof t) &&
           !(isLayer(aNode) && filter.accept(aNode) && ((s) aNode).getModel() instanceof l);
  }

  @Override
  public int getIndexOfChild(Object aParent, Object aChild) {
    // Unlike getChild, this skips the filter, so index lookup goes to the provider even for a
    // rejected s.
    if (isLayer(aParent)) {
      s layer = (s) aParent;
      return childProvider.indexOfChild(layer, aChild);
    }
    return super.getIndexOfChild(aParent, aChild);
  }

  public ChildProvider getChildProvider() {
    return childProvider;
  }
}
