/*
 * Builds the editing controls for a line style: a color button and a width combo box, each bound
 * through JGoodies value models to the lineColor and lineWidth properties of the bean behind the
 * given BeanAdapter. The overrides fill in AbstractAIXMLayerCustomizerPanel with a renderer, a
 * title and the control layout. A user change to either control ends in onCloneStyle on this
 * panel. Color clicks reach it through LineColorActionListener, and width selections through
 * LineRefreshActionListener.
 */
package com.luciad.aixmviewer.addon.layerstyle.line;

import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanel;
import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.aixmviewer.addon.layerstyle.gui.NamedStyleListCellRenderer;
import com.luciad.aixmviewer.addon.layerstyle.gui.StrokeWidthRenderer;
import com.luciad.util.G;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;

/**
 * Implementation of AbstractAIXMLayerCustomizerPanel for the line style EditPanel
 *
 */
public class AIXMLineLayerCustomizerPanel extends AbstractAIXMLayerCustomizerPanel {

  public AIXMLineLayerCustomizerPanel(LayerStylePresentationModel aLayerStylePresentationModel, G aFilter) {
    super(aLayerStylePresentationModel, aFilter);
  }

  @Override
  protected ListCellRenderer createCellRenderer() {
    return new NamedStyleListCellRenderer();
  }

  @Override
  protected void configureNamePanel(BeanAdapter aBeanAdapter, ValidatedPanel aNamePanel) {
    // The property-name constants must match LineLayerStyle's getter and setter names, or
    // BeanAdapter cannot find the lineColor and lineWidth properties.
    ValueModel lColorValueModel = aBeanAdapter.getValueModel(LineLayerStyle.LINE_COLOR_PROPERTY);
    ValueModel lWidthValueModel = aBeanAdapter.getValueModel(LineLayerStyle.LINE_WIDTH_PROPERTY);

    addHeading(aNamePanel, "Outline");
    addLabelRow(aNamePanel, "Color");
    
    // The button starts with the model's current value, and the cast expects the lineColor
    // property to hold a Color.
    ColorChooserButton lColorChooserButton = new ColorChooserButton((Color )lColorValueModel.getValue());
    lColorChooserButton.setBorderPainted(false);
    lColorChooserButton.setFocusable(false);

    // The listener shows a chooser, writes the result into the button's selectedColor and then
    // calls onCloneStyle. The PropertyConnector set up at the end of this method copies the
    // model's color into the button and keeps the two linked, so the new color reaches the style
    // bean.
    lColorChooserButton.addActionListener(new LineColorActionListener(this, aNamePanel, lColorChooserButton));
    
    aNamePanel.add(lColorChooserButton, "gapleft 25, width 20!, height 20!, wrap 10");   
   
    addLabelRow(aNamePanel, "Width");

    // ComboBoxAdapter ties the selection to the width value model. Picking 4f writes 4f into
    // lineWidth, and a model holding 4f shows 4f selected. A width outside the option list matches
    // no entry.
    ComboBoxAdapter lWidthComboBoxAdapter = new ComboBoxAdapter(getWidthOptions(), lWidthValueModel);    
    JComboBox lWidthComboBox = new JComboBox(lWidthComboBoxAdapter);
    StrokeWidthRenderer lStrokeWidthRenderer = new StrokeWidthRenderer();
    lStrokeWidthRenderer.setPreferredSize(new Dimension(100,20));
    lWidthComboBox.setRenderer(lStrokeWidthRenderer);
    aNamePanel.add(lWidthComboBox, "gapleft 25, wrap 20, width 100!");
    
    // Every action event from the combo box leads to onCloneStyle through
    // LineRefreshActionListener.
    lWidthComboBox.addActionListener(new LineRefreshActionListener(this));
    
    // Binding Color and Color Button
    PropertyConnector.connectAndUpdate(lColorValueModel, lColorChooserButton, "selectedColor");
  }

  @Override
  public String getTitle() {
    return com.luciad.lucy.util.language.a.KG("Line Style");
  }

  /**
   * Arrays.asList returns a fixed-size list, so the options cannot be added to or removed from at
   * run time.
   */
  private List<Float> getWidthOptions() {
    // Floats, as the style's width is, so the current width is found in the list.
    return Arrays.asList(1f, 2f, 4f, 6f, 8f, 10f);
  }
}
