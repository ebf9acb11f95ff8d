/*
 * Swing action that opens a metadata dialog for one data object. Callers set the data object,
 * which also switches whether the action is enabled, and set the layer. actionPerformed then
 * builds a context from the data object, the layer's model and the layer, asks the customizer
 * factory for a panel, and shows it in a MetadataDialog.
 */
package com.luciad.aixmviewer.addon.metadata;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.gui.S;
import com.luciad.lucy.d;
import com.luciad.lucy.gui.a.j;
import com.luciad.lucy.gui.a.n;
import com.luciad.view.s;

import java.awt.event.ActionEvent;

public class MetadataAction extends com.luciad.gui.a {

  private d lucy;
  private ILcdDataObject dataObject;
  private s layer;

  public MetadataAction(d aLucy) {
    lucy = aLucy;
    setIcon(S.sN("hint"));
    setShortDescription(com.luciad.lucy.util.language.a.KG("Show Metadata"));
  }

  public void actionPerformed(final ActionEvent aEvent) {
    // Enablement depends only on the data object, so an enabled action still does nothing when
    // setLayer was never called or was given null.
    if (layer != null) {
      n customizerFactory = lucy.cvt().eKz();
      com.luciad.lucy.util.a.a domainObjectContext = new com.luciad.lucy.util.a.a(dataObject, layer.getModel(), layer,
                              lucy.cuN().cGY().cJa());
      j customizer = null;
      // When the factory rejects the context, customizer stays null and the dialog opens empty.
      if (customizerFactory.canCreateCustomizerPanel(domainObjectContext)) {
        customizer = customizerFactory.createCustomizerPanel(domainObjectContext);
      }

      MetadataDialog dialog = new MetadataDialog(this, lucy.cuL() > 0 ? lucy.wM(0) : null, customizer);
      dialog.setVisible(true);
    }
  }

  public void setDataObject(ILcdDataObject aDataObject) {
    dataObject = aDataObject;
    // Enable action only when the data object is not null
    setEnabled(dataObject != null);
  }

  public ILcdDataObject getDataObject() {
    return dataObject;
  }

  public void setLayer(s aLayer) {
    layer = aLayer;
  }
}
