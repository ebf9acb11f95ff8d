// Stand-in for the framework's map-centric front end: reads the settings and the add-on list,
// plugs the add-ons in, in list order, and opens the main window.
package com.luciad.internal.lucy.frontend.mapcentric;

import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.lucy.addons.lightspeed.TLcyLspMapAddOn;
import com.luciad.lucy.d;
import com.luciad.lucy.map.lightspeed.c;
import com.luciad.lucy.util.e.a.f;
import com.luciad.lucy.util.e.a_2;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class a {

  private static final Logger LOGGER = Logger.getLogger(a.class.getName());

  private final String[] fArgs;
  private final String fAddOnsFile;
  private final String fConfigFile;

  public a(String[] aArgs, String aAddOnsFile, String aConfigFile) {
    fArgs = aArgs;
    fAddOnsFile = aAddOnsFile;
    fConfigFile = aConfigFile;
  }

  /**
   * Starts the application on the event thread and returns its environment.
   */
  public d dxL() {
    if (SwingUtilities.isEventDispatchThread()) {
      return start();
    }
    AtomicReference<d> env = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> env.set(start()));
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
    return env.get();
  }

  private d start() {
    d env = new d();
    a_2 config = readConfig();
    plugAddOns(env);
    JFrame frame = new JFrame(config.aq("mainFrame.title", "AIXM 5 Viewer"));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setJMenuBar((JMenuBar) env.cvt().eKb().getActionBar("menuBar", null).getComponent());
    frame.getContentPane().setLayout(new BorderLayout());
    TLcyLspMapAddOn mapAddOn = (TLcyLspMapAddOn) env.O(TLcyLspMapAddOn.class);
    if (mapAddOn != null) {
      c map = mapAddOn.createMapComponent();
      JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, map.getLayerControl(), map.getComponent());
      splitPane.setDividerLocation(260);
      frame.getContentPane().add(splitPane, BorderLayout.CENTER);
    }
    env.getMainWindowComponents().forEach((component, position) -> frame.getContentPane().add(component, position));
    env.addTopLevelComponent(frame);
    frame.setSize(config.w("mainFrame.width", 1024), config.w("mainFrame.height", 768));
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
    for (String source : fArgs) {
      env.open(source);
    }
    return env;
  }

  private a_2 readConfig() {
    try {
      return new f().Po(fConfigFile);
    } catch (IOException e) {
      LOGGER.warning("Could not read " + fConfigFile + ", using defaults: " + e.getMessage());
      try {
        return new f().av(new ByteArrayInputStream(new byte[0]));
      } catch (IOException impossible) {
        throw new IllegalStateException(impossible);
      }
    }
  }

  /**
   * Reads the add-on list: {@code <addons><addon class="..." config="..."/>...</addons>}.
   */
  private void plugAddOns(d aEnv) {
    NodeList addOns;
    try (InputStream stream = new TLcdInputStreamFactory().createInputStream(fAddOnsFile)) {
      addOns = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("addon");
    } catch (Exception e) {
      throw new IllegalStateException("Could not read the add-on list " + fAddOnsFile, e);
    }
    for (int i = 0; i < addOns.getLength(); i++) {
      Element element = (Element) addOns.item(i);
      String className = element.getAttribute("class");
      try {
        com.luciad.lucy.addons.a addOn = (com.luciad.lucy.addons.a) Class.forName(className).getConstructor().newInstance();
        addOn.setConfigSourceName(element.hasAttribute("config") ? element.getAttribute("config") : null);
        aEnv.plugAddOn(addOn);
      } catch (ReflectiveOperationException e) {
        LOGGER.log(Level.SEVERE, "Could not create add-on " + className, e);
      }
    }
  }
}
