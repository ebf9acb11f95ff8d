/*
 * Keeps a balloon page in step with the format settings. On a change to one of six listed format
 * or unit properties, it rebuilds the page's HTML and fires the page's change event.
 */
package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.lucy.d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

/**
 * Allows balloon pages to update when one of the default format settings changes
 */
class PageRefreshListener implements PropertyChangeListener {

  /**
   * Weak, so the settings object does not keep closed pages alive; once the page is collected, the
   * listener removes itself from the event source.
   */
  WeakReference<BalloonPage> pageRef;

  public PageRefreshListener(BalloonPage page) {
    this.pageRef = new WeakReference<BalloonPage>(page);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    BalloonPage page = pageRef.get();
    if( page == null) {
      ((d) evt.getSource()).removePropertyChangeListener(this);
      return;
    }

    if( "defaultDateTimeFormat".equals(evt.getPropertyName())
        || "defaultLonLatPointFormat".equals( evt.getPropertyName() )
        || "defaultUserDistanceUnit".equals( evt.getPropertyName() )
        || "defaultDistanceFormat".equals( evt.getPropertyName() )
        || "defaultUserAltitudeUnit".equals( evt.getPropertyName() )
        || "defaultAltitudeFormat".equals( evt.getPropertyName() ) ) {
      page.update();
      page.notifyListeners();
    }
  }
}
