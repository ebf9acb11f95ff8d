/*
 * Writes layer styles to disk in the form LayerStyleDecoder reads back. persist looks up a folder
 * by style class and creates it when absent. It then deletes the files already there and writes
 * one "<n>_<name>.xml" file per style that has configured symbolizers. A missing folder mapping,
 * or a folder that cannot be created, is logged and nothing is written. Write failures propagate
 * as IOException.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.luciad.aixmviewer.symbolizer.SymbolizerWriter;
import com.luciad.ogc.sld.b.G;
import com.luciad.ogc.sld.b.U;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class LayerStylePersister {

  private static final com.luciad.util.logging.a logger = com.luciad.util.logging.c.getLogger(LayerStylePersister.class);

  private final SymbolizerWriter styleWriter;
  private final Map<Class<?>, String> saveLocations;

  public LayerStylePersister(SymbolizerWriter aStyleWriter, Map<Class<?>, String> aSaveLocations) {
    styleWriter = aStyleWriter;
    saveLocations = aSaveLocations;
  }

  public void persist(List<? extends AbstractGeometryLayerStyle> aStyleList, U aSLDStyle, Class<? extends AbstractGeometryLayerStyle> aStyleClass) throws IOException {
    String fileLocation = saveLocations.get(aStyleClass);
    if (fileLocation == null) {
      logger.error("No save location for style class found: " + aStyleClass);
      return;
    }

    // Returning here leaves existing files untouched when the folder can neither be found nor
    // created.
    if (!hasSaveFolder(fileLocation)) {
      return;
    }

    // Clearing first keeps styles removed from the list from lingering and restarts the file
    // numbering.
    clearSaveFolder(fileLocation);
    writeStyles(aStyleList, aSLDStyle, fileLocation);
  }

  private boolean hasSaveFolder(String aFileLocation) {
    File fileLocation = new File(aFileLocation);
    return fileLocation.exists() || createSaveFolder(fileLocation);
  }

  private boolean createSaveFolder(File aFileLocation) {
    boolean created = aFileLocation.mkdirs();
    if (!created) {
      logger.error("Could not create save folder for layer styles: " + aFileLocation + ". Will not persist layer styles.");
      return false;
    }
    return true;
  }

  private void writeStyles(List<? extends AbstractGeometryLayerStyle> aStyleList, U aSLDStyle, String aFileLocation) throws IOException {
    // The counter advances only when a file is written, so numbers stay consecutive: styles A
    // (with symbolizers), B (none) and C give "1_A.xml" and "2_C.xml".
    int i = 1;
    for (AbstractGeometryLayerStyle style : aStyleList) {
      List<? extends G> symbolizers = style.getConfiguredSymbolizers(aSLDStyle);
      if (symbolizers != null && !symbolizers.isEmpty()) {
        // Only the first configured symbolizer of each style is saved.
        styleWriter.writeSymbolizer(symbolizers.get(0), aFileLocation + "/" + (i++) + "_" + style.getName() + ".xml");
      }
    }
  }

  private void clearSaveFolder(String aFileLocation) {
    File fileLocation = new File(aFileLocation);
    File[] oldStyles = fileLocation.listFiles();
    if (oldStyles == null) {
      return;
    }
    for (File file : oldStyles) {
      // A write-protected file is only logged; deletion is still attempted and its failure is
      // logged separately.
      if (!file.canWrite()) {
        logger.error("Cannot remove old style: write protected: " + file);
      }
      boolean succeeded = file.delete();
      if (!succeeded) {
        logger.error("Could not remove file: " + file);
      }
    }
  }

}
