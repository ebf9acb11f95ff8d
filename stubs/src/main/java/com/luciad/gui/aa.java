// Stand-in for the framework's image icon: an image read from a source name; 0 by 0 and painting
// nothing when the image can't be read.
package com.luciad.gui;

import com.luciad.io.TLcdInputStreamFactory;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public class aa implements Icon {

  private BufferedImage fImage;

  public aa(String aPath) {
    try (InputStream stream = new TLcdInputStreamFactory().createInputStream(aPath)) {
      fImage = ImageIO.read(stream);
    } catch (IOException | RuntimeException e) {
      fImage = null;
    }
  }

  public int getIconWidth() {
    return fImage == null ? 0 : fImage.getWidth();
  }

  public int getIconHeight() {
    return fImage == null ? 0 : fImage.getHeight();
  }

  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    if (fImage != null) {
      aGraphics.drawImage(fImage, aX, aY, aComponent);
    }
  }
}
