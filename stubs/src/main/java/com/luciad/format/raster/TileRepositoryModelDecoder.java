// Part of the framework stand-in: the raster decoder of tile repositories, described by a
// key=value .cfg file beside the tile images.
package com.luciad.format.raster;

import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.model.VectorModel;
import com.luciad.model.m;
import com.luciad.shape.shape2D.K;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Decodes a tile repository .cfg file into a model (descriptor: an {@link aM} named after the
 * file's folder) holding one {@link TiledRaster}. The keys:
 * <ul>
 *   <li>{@code tileRepository.bounds}: lon, lat, width, height of the area, in degrees;</li>
 *   <li>{@code tileRepository.levels}: the number of levels of detail;</li>
 *   <li>{@code tileRepository.level.<i>.rows} and {@code .columns}: the tiles of level i;</li>
 *   <li>{@code tileRepository.tileImage}: the name of a tile image relative to the .cfg file, with
 *   {@code {level}}, {@code {row}} and {@code {column}} in it.</li>
 * </ul>
 * Every tile image is read; a missing or unreadable one fails the decoding.
 */
public class TileRepositoryModelDecoder implements ILcdModelDecoder {

  private static final String PREFIX = "tileRepository.";

  public String getDisplayName() {
    return "Tile repository";
  }

  /**
   * True for a .cfg source that names its levels of tiles.
   */
  public boolean canDecodeSource(String aSourceName) {
    if (aSourceName == null || !aSourceName.toLowerCase(Locale.ROOT).endsWith(".cfg")) {
      return false;
    }
    try {
      return new f().Po(aSourceName).aq(PREFIX + "levels", null) != null;
    } catch (IOException e) {
      return false;
    }
  }

  public m decode(String aSourceName) throws IOException {
    a_2 settings = new f().Po(aSourceName);
    String folder = aSourceName.substring(0, aSourceName.lastIndexOf('/') + 1);
    String tileImage = required(settings, "tileImage", aSourceName);
    try {
      String[] bounds = required(settings, "bounds", aSourceName).split(",");
      if (bounds.length != 4) {
        throw new IOException(aSourceName + ": " + PREFIX + "bounds needs lon, lat, width and height");
      }
      int levelCount = settings.w(PREFIX + "levels", 0);
      if (levelCount < 1) {
        throw new IOException(aSourceName + " has no levels of tiles");
      }
      List<BufferedImage[][]> levels = new ArrayList<>();
      for (int level = 0; level < levelCount; level++) {
        BufferedImage[][] tiles = new BufferedImage[settings.w(PREFIX + "level." + level + ".rows", 0)]
            [settings.w(PREFIX + "level." + level + ".columns", 0)];
        if (tiles.length == 0 || tiles[0].length == 0) {
          throw new IOException(aSourceName + ": level " + level + " has no tiles");
        }
        for (int row = 0; row < tiles.length; row++) {
          for (int column = 0; column < tiles[row].length; column++) {
            tiles[row][column] = readImage(folder + tileImage.replace("{level}", String.valueOf(level))
                                                             .replace("{row}", String.valueOf(row))
                                                             .replace("{column}", String.valueOf(column)));
          }
        }
        levels.add(tiles);
      }
      String name = folder.isEmpty() ? aSourceName : folder.substring(folder.lastIndexOf('/', folder.length() - 2) + 1, folder.length() - 1);
      VectorModel model = new VectorModel(new aM(aSourceName, name), com.luciad.reference.a.WGS84);
      model.addElement(new TiledRaster(new K(Double.parseDouble(bounds[0].trim()), Double.parseDouble(bounds[1].trim()),
                                             Double.parseDouble(bounds[2].trim()), Double.parseDouble(bounds[3].trim())),
                                       levels), 2);
      return model;
    } catch (NumberFormatException e) {
      throw new IOException(aSourceName + " holds a malformed number: " + e.getMessage(), e);
    }
  }

  private static String required(a_2 aSettings, String aKey, String aSourceName) throws IOException {
    String value = aSettings.aq(PREFIX + aKey, null);
    if (value == null) {
      throw new IOException(aSourceName + " has no " + PREFIX + aKey);
    }
    return value;
  }

  private static BufferedImage readImage(String aSourceName) throws IOException {
    try (InputStream input = new TLcdInputStreamFactory().createInputStream(aSourceName)) {
      BufferedImage image = ImageIO.read(input);
      if (image == null) {
        throw new IOException(aSourceName + " is not an image");
      }
      return image;
    }
  }
}
