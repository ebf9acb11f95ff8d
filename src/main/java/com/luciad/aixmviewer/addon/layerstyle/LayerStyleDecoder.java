package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.aixmviewer.symbolizer.SymbolizerReader;
import com.luciad.ogc.sld.b.G;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerStyleDecoder<T extends G> {

  private static final com.luciad.util.logging.a logger = com.luciad.util.logging.c.getLogger(LayerStyleDecoder.class);

  private final Class<T> symbolizerClass;
  private final IStyleInitializer<T> styleInitializer;

  public LayerStyleDecoder(Class<T> aSymbolizerClass, IStyleInitializer<T> aStyleInitializer) {
    symbolizerClass = aSymbolizerClass;
    styleInitializer = aStyleInitializer;
  }

  /**
   * Reads every regular file in the directory and skips subdirectories; the order is whatever
   * listFiles returns, which is unspecified. A missing or unreadable directory yields an empty,
   * immutable list.
   */
  public List<AbstractGeometryLayerStyle> readStyles(String aStyleDirectory) {
    SymbolizerReader styleReader = new SymbolizerReader();
    List<AbstractGeometryLayerStyle> styles = new ArrayList<AbstractGeometryLayerStyle>();
    File styleDir = new File(aStyleDirectory);
    File[] files = styleDir.listFiles();
    if (files == null) {
      return Collections.emptyList();
    }
    for (File file : files) {
      if (file.isFile()) {
        loadStyleFile(styleReader, styles, file);
      }
    }
    return styles;
  }

  private void loadStyleFile(SymbolizerReader aStyleReader, List<AbstractGeometryLayerStyle> aStylesCollector, File aFile) {
    // A file that fails with IOException or holds a symbolizer of another class is logged and
    // skipped, so the remaining files still load.
    try {
      addStyle(aStylesCollector, aFile, aStyleReader.readSymbolizer(aFile.getAbsolutePath()));
    } catch (IOException | ClassCastException e) {
      logger.warn("Could not decode style '" + aFile.getAbsolutePath() + "': " + e.getMessage());
    }
  }

  private void addStyle(List<AbstractGeometryLayerStyle> aStylesCollector, File aFile, G aSymbolizer) {
    // Throws ClassCastException if the file holds a symbolizer of another class.
    T symbolizer = symbolizerClass.cast(aSymbolizer);
    String name = extractStyleName(aFile.getName());
    aStylesCollector.add(styleInitializer.createStyle(symbolizer, name));
  }

  /**
   * Strips the number prefix and extension that LayerStylePersister writes, e.g. "3_my_style.xml"
   * gives "my_style". Only the first underscore and the last dot after it count; a name without
   * such a dot keeps its end.
   */
  private String extractStyleName(String aFileName) {
    int idxOfFirstUS = aFileName.indexOf("_");
    int idxOfLastDot = aFileName.lastIndexOf(".");
    return aFileName.substring(idxOfFirstUS + 1, idxOfLastDot > idxOfFirstUS ? idxOfLastDot : aFileName.length());
  }

}
