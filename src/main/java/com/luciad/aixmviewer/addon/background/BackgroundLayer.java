/*
 * Lets background layers report whether they may be removed and what content they hold.
 */
package com.luciad.aixmviewer.addon.background;

public interface BackgroundLayer {
  boolean isRemovable();

  BackgroundContentType getContentType();
}
