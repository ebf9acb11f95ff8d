/*
 * Tests the style files and helpers without a viewer. A persister writes styles into a folder, and
 * a decoder reads them back into equal style objects. A missing width or size reads as zero, and
 * an unreadable file is logged and skipped. A clone keeps none of the original's listeners, and
 * the stroke width renderer paints a line as many pixels high as its value. setUp clears the
 * shared STYLES folder, which contains folder.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.luciad.aixmviewer.LogCapture;
import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.addon.layerstyle.gui.StrokeWidthRenderer;
import com.luciad.aixmviewer.addon.layerstyle.line.LineLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.line.LineStyleInitializer;
import com.luciad.aixmviewer.addon.layerstyle.point.PointLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.point.PointStyleInitializer;
import com.luciad.aixmviewer.symbolizer.SymbolizerWriter;
import com.luciad.ogc.sld.b.U;
import com.luciad.ogc.sld.b.aJ;
import com.luciad.ogc.sld.b.aT;
import com.luciad.ogc.sld.b.am;
import com.luciad.ogc.sld.b.au;
import com.luciad.ogc.sld.b.ay;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The style files the add-on saves and reads, a style's clone, and the rendering of a style's width.
 */
class LayerStyleFilesTest {

  /**
   * A subfolder of the shared style folder, so setUp's delete clears it too.
   */
  private final File folder = new File(LayerStyleAddOnTest.STYLES, "files");

  @BeforeEach
  void setUp() {
    LayerStyleAddOnTest.delete(LayerStyleAddOnTest.STYLES);
  }

  @Test
  void aSavedPointStyleComesBackWithItsColourAndSize() throws Exception {
    // PointLayerStyle files go to this folder; the style round-trips through persist and
    // readStyles and compares equal in name, size and colour.
    LayerStylePersister persister = new LayerStylePersister(new SymbolizerWriter(), Map.of(PointLayerStyle.class, folder.getPath()));
    U layerStyle = new U(null, "AirportHeliportType", List.of(new aJ(List.of(new ay(null)))));
    persister.persist(List.of(new PointLayerStyle("Red", 20, Color.RED)), layerStyle, PointLayerStyle.class);

    assertEquals(List.of(new PointLayerStyle("Red", 20, Color.RED)),
                 new LayerStyleDecoder<>(ay.class, new PointStyleInitializer()).readStyles(folder.getPath()));
  }

  @Test
  void aMissingWidthOrSizeReadsAsZeroAndAnUnreadableFileIsSkipped() throws Exception {
    folder.mkdirs();
    aT stroke = new aT();
    // A stroke with a colour and an opacity but no width; the decoder reads it back with width 0.
    stroke.a("stroke", new au("#00ff00"));
    stroke.a("stroke-opacity", new au("1"));
    new SymbolizerWriter().writeSymbolizer(new am(stroke), folder + "/1_Thin.xml");
    // Not SLD at all: the decoder logs exactly one message for this file and leaves it out of the
    // result.
    Files.writeString(new File(folder, "2_Broken.xml").toPath(), "no SLD");
    try (LogCapture log = new LogCapture(LayerStyleDecoder.class)) {
      assertEquals(List.of(new LineLayerStyle("Thin", Color.GREEN, 0)),
                   new LayerStyleDecoder<>(am.class, new LineStyleInitializer()).readStyles(folder.getPath()));
      assertEquals(1, log.messages.size());
    }
    // Looking up the stroke width on a layer style built from the same stroke also gives 0.
    assertEquals(0f, SLDStyleUtil.getStrokeWidth(new U(null, "RouteSegmentType", List.of(new aJ(List.of(new am(stroke))))), am.class));

    File points = new File(folder, "points");
    points.mkdirs();
    new SymbolizerWriter().writeSymbolizer(new ay(null), points + "/1_Plain.xml");
    // A point symbolizer with nothing set reads back with size 0.
    assertEquals(0, ((PointLayerStyle) new LayerStyleDecoder<>(ay.class, new PointStyleInitializer()).readStyles(points.getPath()).get(0)).getSize());
  }

  @Test
  void aCloneOfAStyleTellsNoneOfTheOriginalsListenersOfItsChanges() {
    LineLayerStyle original = new LineLayerStyle("Thin", Color.GREEN, 1);
    List<String> heard = new ArrayList<>();
    original.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
    // The clone's rename reaches no listener, so only the original's change is heard and the list
    // holds a single "name".
    AbstractGeometryLayerStyle clone = original.clone();
    clone.setName("Thick");
    original.setName("Plain");
    assertEquals(List.of("name"), heard);
  }

  @Test
  void theWidthRendererDrawsALineOfTheWidthOfAnyNumberAndNoneWithoutAStyle() throws Exception {
    Viewers.onEventThread(() -> {
      JList<Object> list = new JList<>();
      StrokeWidthRenderer renderer = new StrokeWidthRenderer();
      assertEquals(4, lineRows(renderer.getListCellRendererComponent(list, 4, 0, false, false), list));
      assertEquals(2, lineRows(renderer.getListCellRendererComponent(list, 2f, 0, false, false), list));
      assertEquals(0, lineRows(renderer.getListCellRendererComponent(list, null, 0, false, false), list));
    });
  }

  /**
   * The number of pixel rows of the list's foreground colour in the middle column of the cell.
   */
  private static int lineRows(Component aCell, JList<Object> aList) {
    // Paints a 100 by 20 cell into an RGB image and counts the rows of column 50 that exactly
    // match the list's foreground colour; a width-4 line gives 4.
    aCell.setSize(100, 20);
    BufferedImage image = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
    aCell.paint(image.getGraphics());
    int rows = 0;
    for (int y = 0; y < 20; y++) {
      rows += image.getRGB(50, y) == aList.getForeground().getRGB() ? 1 : 0;
    }
    return rows;
  }
}
