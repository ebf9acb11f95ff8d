// Part of the framework stand-in: the layer control's actions (31 fit the view on the layer, 33
// remove the layer, and Properties) and active settables (21 selectable, 22 editable, 23 visible),
// working on the layer selected in the layer tree.
package com.luciad.lucy.map.lightspeed;

import com.luciad.gui.e;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.C;
import com.luciad.lucy.gui.a.CustomizerDialog;
import com.luciad.lucy.gui.a.j;
import com.luciad.lucy.gui.a.n;
import com.luciad.lucy.util.a.b;
import com.luciad.util.G;
import com.luciad.view.lightspeed.LspView;
import com.luciad.view.lightspeed.layer.BaseLayer;
import com.luciad.view.s;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

class LayerActions {

  /**
   * An action or active settable on the selected layer of a tree.
   */
  interface OnSelectedLayer {
    void setTarget(G aFilter, JTree aTree);
  }

  private static class LayerAction extends com.luciad.gui.a implements OnSelectedLayer {
    private final BiConsumer<s, JTree> fPerform;
    private G fFilter;
    private JTree fTree;

    LayerAction(String aName, BiConsumer<s, JTree> aPerform) {
      super(aName);
      fPerform = aPerform;
    }

    public void setTarget(G aFilter, JTree aTree) {
      fFilter = aFilter;
      fTree = aTree;
    }

    @Override
    public boolean isEnabled() {
      return fFilter.accept(selectedLayer(fTree));
    }

    @Override
    public void actionPerformed(ActionEvent aEvent) {
      if (isEnabled()) {
        fPerform.accept(selectedLayer(fTree), fTree);
      }
    }
  }

  private static class LayerSettable implements C, OnSelectedLayer {
    private final String fName;
    private final Function<BaseLayer, Boolean> fGet;
    private final BiConsumer<BaseLayer, Boolean> fSet;
    private G fFilter;
    private JTree fTree;

    LayerSettable(String aName, Function<BaseLayer, Boolean> aGet, BiConsumer<BaseLayer, Boolean> aSet) {
      fName = aName;
      fGet = aGet;
      fSet = aSet;
    }

    public void setTarget(G aFilter, JTree aTree) {
      fFilter = aFilter;
      fTree = aTree;
    }

    public Object getValue(String aKey) {
      return "Name".equals(aKey) ? fName : null;
    }

    public boolean isEnabled() {
      return selectedLayer(fTree) instanceof BaseLayer && fFilter.accept(selectedLayer(fTree));
    }

    public boolean isActive() {
      return selectedLayer(fTree) instanceof BaseLayer && fGet.apply((BaseLayer) selectedLayer(fTree));
    }

    public void setActive(boolean aActive) {
      if (isEnabled()) {
        fSet.accept((BaseLayer) selectedLayer(fTree), aActive);
        fTree.repaint();
      }
    }
  }

  static s selectedLayer(JTree aTree) {
    TreePath path = aTree.getSelectionPath();
    return path != null && path.getLastPathComponent() instanceof s ? (s) path.getLastPathComponent() : null;
  }

  static e action(int aId, c aMapComponent) {
    LspView view = (LspView) aMapComponent.cJa();
    switch (aId) {
      case 31:
        return new LayerAction("Fit to layer", (layer, tree) -> MapActions.fit(view, Collections.list(layer.getModel().elements())));
      case 33:
        return new LayerAction("Remove layer", (layer, tree) -> view.removeLayer(layer));
      default:
        return null;
    }
  }

  /**
   * Opens the customizer dialog of the selected layer, with the panel the application's
   * customizer-panel factory makes for the layer in its view; enabled when it can make one.
   */
  static e properties(d aLucyEnv, c aMapComponent, JTree aTree) {
    LspView view = (LspView) aMapComponent.cJa();
    n factory = aLucyEnv.cvt().eKz();
    LayerAction properties = new LayerAction("Properties", (layer, tree) -> {
      j panel = factory.createCustomizerPanel(new b(layer, view));
      new CustomizerDialog(tree, layer.getLabel() + " - Properties", panel).setVisible(true);
    });
    properties.setTarget(layer -> layer instanceof s && factory.canCreateCustomizerPanel(new b((s) layer, view)),
                         aTree);
    return properties;
  }

  static C activeSettable(int aId) {
    switch (aId) {
      case 21:
        return new LayerSettable("Selectable", BaseLayer::isSelectable, BaseLayer::setSelectable);
      case 22:
        return new LayerSettable("Editable", BaseLayer::isEditable, BaseLayer::setEditable);
      case 23:
        return new LayerSettable("Visible", BaseLayer::isVisible, BaseLayer::setVisible);
      default:
        return null;
    }
  }

  static void enableFor(Object aItem, G aFilter, JTree aTree) {
    if (aItem instanceof OnSelectedLayer) {
      ((OnSelectedLayer) aItem).setTarget(aFilter, aTree);
    }
  }
}
