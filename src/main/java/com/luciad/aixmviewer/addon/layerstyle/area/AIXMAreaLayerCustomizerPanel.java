/*
 * Builds the editor for an area layer style: an outline color button, a line width combo box, "No
 * fill" and "Color" radio buttons, and a fill color button. Each control is bound through JGoodies
 * value models to an AreaLayerStyle property, so user edits go straight into the style bean. Each
 * control also has a listener that calls the panel's onCloneStyle after the edit. The other
 * methods supply the width choices and the list cell renderers that the base panel uses.
 */
package com.luciad.aixmviewer.addon.layerstyle.area;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractAIXMLayerCustomizerPanel;
import com.luciad.aixmviewer.addon.layerstyle.ValidatedPanel;
import com.luciad.aixmviewer.addon.layerstyle.gui.AreaStyleListCellRenderer;
import com.luciad.aixmviewer.addon.layerstyle.gui.ColorChooserButton;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.aixmviewer.addon.layerstyle.gui.StrokeWidthRenderer;
import com.luciad.util.G;
import com.tellavio.jgoodies.binding.DefaultIfNullValueModel;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;

public class AIXMAreaLayerCustomizerPanel
    extends AbstractAIXMLayerCustomizerPanel {

  public AIXMAreaLayerCustomizerPanel(LayerStylePresentationModel aModel, G aFilter) {
    super(aModel, aFilter);
  }

  @Override
  protected void configureNamePanel(BeanAdapter model, final ValidatedPanel namePanel) {
    // These names must match the bean properties of AreaLayerStyle, because BeanAdapter finds the
    // getter and setter by name and the setters fire events under the same names.
    final ValueModel outlineColorModel = model.getValueModel(AreaLayerStyle.OUTLINE_COLOR_PROPERTY);
    ValueModel lineWidthModel = model.getValueModel(AreaLayerStyle.LINE_WIDTH_PROPERTY);
    final ValueModel fillActiveModel = model.getValueModel(AreaLayerStyle.FILL_ACTIVE_PROPERTY);
    ValueModel fillColorModel = model.getValueModel(AreaLayerStyle.FILL_COLOR_PROPERTY);

    addHeading(namePanel, "Outline");

    addLabelRow(namePanel, "Color");
    // The button takes the outline color once here. The connector at the end of the method then
    // keeps it in sync with the model in both directions.
    final ColorChooserButton colorButton = new ColorChooserButton((Color) outlineColorModel.getValue());
    colorButton.setBorderPainted(false);
    colorButton.setFocusable(false);
    colorButton.addActionListener(new OutlineColorListener(this, namePanel, colorButton));
    namePanel.add(colorButton, "gapleft 25, width 20!, height 20!, wrap 10");

    addLabelRow(namePanel, "Width");
    // ComboBoxAdapter writes the selected Float into lineWidth. It shows whichever list element
    // equals the model's current value.
    final ComboBoxAdapter comboAdapter = new ComboBoxAdapter(getWidthOptions(), lineWidthModel);
    final JComboBox widthCombo = new JComboBox(comboAdapter);
    StrokeWidthRenderer renderer = createStrokeWidthRenderer();
    renderer.setPreferredSize(new Dimension(100, 20));
    widthCombo.setRenderer(renderer);
    // JComboBox fires the action after the adapter has stored the new selection, so the listener
    // sees the updated width.
    widthCombo.addActionListener(new WidthChangeListener(this));
    namePanel.add(widthCombo, "gapleft 25, wrap 20, width 100!");

    addHeading(namePanel, "Fill");

    // Both radio buttons share fillActiveModel. One is selected when the value is false, the other
    // when it is true, and clicking one writes its value, so they act as a pair.
    JRadioButton noFillButton = BasicComponentFactory.createRadioButton(fillActiveModel, false, "No fill");
    noFillButton.addActionListener(new NoFillListener(this));
    JRadioButton fillWithButton = BasicComponentFactory.createRadioButton(fillActiveModel, true, "Color");
    fillWithButton.addActionListener(new ColorFillListener(this));
    namePanel.add(noFillButton, "gapleft 25, wrap");
    namePanel.add(fillWithButton, "gapleft 25");
    Color fillColor = (Color) fillColorModel.getValue();
    ColorChooserButton colorFillButton = new ColorChooserButton(fillColor != null ? fillColor : Color.blue);
    colorFillButton.setFocusable(false);
    namePanel.add(colorFillButton, "gapleft 25, wrap 20, width 20!, height 20!");
    colorFillButton.setBorderPainted(false);
    colorFillButton.addActionListener(new FillColorListener(this, namePanel, colorFillButton));

    // DefaultIfNullValueModel turns a null fillActive into false. The fill color button is
    // therefore enabled only while fill is on, and a missing value disables it.
    PropertyConnector.connectAndUpdate(new DefaultIfNullValueModel(fillActiveModel, false), colorFillButton, "enabled");
    // Two-way bindings between each button's selectedColor and the style's color. Because of
    // these, the color listeners only set the button's color and the style follows.
    PropertyConnector.connectAndUpdate(fillColorModel, colorFillButton, "selectedColor");
    PropertyConnector.connectAndUpdate(outlineColorModel, colorButton, "selectedColor");
  }

  @Override
  public String getTitle() {
    return com.luciad.lucy.util.language.a.KG("Area Style");
  }

  private StrokeWidthRenderer createStrokeWidthRenderer() {
    return new StrokeWidthRenderer();
  }

  private List<Float> getWidthOptions() {
    // Floats, as the style's width is, so the current width is found in the list.
    return Arrays.asList(1f, 2f, 4f, 6f, 8f, 10f);
  }

  /**
   * This is protected and createCellRenderer delegates to it, so an override changes the renderer
   * that the base panel gets.
   */
  protected AreaStyleListCellRenderer createAreaStyleRenderer(){
    return new AreaStyleListCellRenderer();
  }

  @Override
  protected ListCellRenderer createCellRenderer() {
    return createAreaStyleRenderer();
  }
}
