/*
 * Builds the editing controls for a point style: a color button bound to the color property and a
 * size spinner bound to the size property of the adapted PointLayerStyle. Color clicks go through
 * PointColorActionListener, which sets the button and calls onCloneStyle. A PropertyConnector
 * carries the button's color into the value model. The spinner's number model writes straight into
 * the size value model.
 */
package com.luciad.aixmviewer.addon.layerstyle.point;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanel;
import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.aixmviewer.addon.layerstyle.gui.NamedStyleListCellRenderer;
import com.luciad.util.G;

import java.awt.Color;

import javax.swing.JSpinner;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;

/**
 * Implementation of AbstractAIXMLayerCustomizerPanel for the point style EditPanel
 *
 */
public class AIXM5PointLayerCustomizerPanel extends AbstractAIXMLayerCustomizerPanel {

  public AIXM5PointLayerCustomizerPanel(LayerStylePresentationModel aLayerStylePresentationModel, G aFilter) {
    super(aLayerStylePresentationModel, aFilter);
  }

  @Override
  protected ListCellRenderer createCellRenderer() {
    return new NamedStyleListCellRenderer();
  }

  @Override
  protected void configureNamePanel(BeanAdapter aBeanAdapter, ValidatedPanel aNamePanel) {
    // These constants must match PointLayerStyle's size and color bean properties.
    ValueModel lSizeValueModel = aBeanAdapter.getValueModel(PointLayerStyle.SIZE_PROPERTY);
    ValueModel lColorValueModel = aBeanAdapter.getValueModel(PointLayerStyle.COLOR_PROPERTY);

    addHeading(aNamePanel, "Icon Color");
    addLabelRow(aNamePanel, "Color");
    
    ColorChooserButton lColorChooserButton = new ColorChooserButton((Color )lColorValueModel.getValue());
    lColorChooserButton.setBorderPainted(false);
    lColorChooserButton.setFocusable(false);
    lColorChooserButton.addActionListener(new PointColorActionListener(this, aNamePanel, lColorChooserButton));
    
    aNamePanel.add(lColorChooserButton, "gapleft 25, width 20!, height 20!, wrap 10");
    // The connector copies the model's color into the button now and afterwards keeps the button
    // and the model in step both ways.
    PropertyConnector.connectAndUpdate(lColorValueModel, lColorChooserButton, "selectedColor");


    addHeading(aNamePanel, "Icon");
    addLabelRow(aNamePanel, "Size");
    
    // JGoodies uses 12 when the model holds null. Values run from 2 to 36 in steps of 2, so one
    // up-click from 12 gives 14.
    SpinnerNumberModel lSpinnerModel = SpinnerAdapterFactory.createNumberAdapter(lSizeValueModel, 12, 2, 36, 2);

    JSpinner lSpinner = new JSpinner(lSpinnerModel);
    lSpinner.addChangeListener(new PointSizeChangeListener(this));
    aNamePanel.add(new JSpinner(lSpinnerModel), "gapleft 25, wrap 20, width 60!");
  }


  @Override
  public String getTitle() {
    return com.luciad.lucy.util.language.a.KG("Point Style");
  }
}
