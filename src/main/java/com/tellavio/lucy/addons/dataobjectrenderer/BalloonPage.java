package com.tellavio.lucy.addons.dataobjectrenderer;

import com.luciad.aixmviewer.config.display.CalendarFormat;
import com.luciad.aixmviewer.config.display.DistanceFormat;
import com.luciad.aixmviewer.config.display.VerticalDistanceFormat;
import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.lucy.d;
import com.luciad.model.m;
import com.luciad.util.am;
import com.luciad.util.an;
import com.luciad.util.logging.a;
import com.luciad.util.logging.c;
import com.luciad.util.p;
import com.luciad.util.q;
import com.tellavio.lucy.addons.dataobjectrenderer.velocityTools.MacroTool;
import com.tellavio.lucy.addons.dataobjectrenderer.velocityTools.NameFormatTool;
import com.tellavio.lucy.addons.dataobjectrenderer.velocityTools.TemplateUtility;

import java.io.StringWriter;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.tools.generic.FieldTool;
import org.apache.velocity.tools.generic.NumberTool;

/**
 * One page in a bread crumb balloon, i.e. how balloon contents for one specific data object should be displayed.
 * For a data object, its corresponding template is first looked up and included into the context, and
 * the velocity framework is used to render the page.
 */
public class BalloonPage implements q {

  private static final a LOG = c.getLogger(BalloonPage.class);

  //the context used for the velocity rendering
  private Context velocityContext;
  //the data object or string to display
  private Object objectToDisplay;
  //the HTML content corresponding to this balloon page
  private String htmlContent = null;
  //the model containing the data object
  private m model;

  private BreadCrumbPanel breadCrumbPanel;

  //Balloon page opened from a link on this balloon page
  private BalloonPage next;
  //Balloon page from which this page was opened
  private BalloonPage previous;
  //field tool for velocity context
  private FieldTool fieldTool;

  private NumberTool numberTool;
  private Collection<IContextConfiguration> contextConfigurations;
  private String title;
  private String templatePrefix;
  private d settings;

  private an changeListeners = new an();

  public BalloonPage(Object objectToDisplay, m model, BalloonPage previous, BalloonPage next, FieldTool fieldTool,
      NumberTool numberTool, Collection<IContextConfiguration> contextConfigurations, BreadCrumbPanel breadCrumbPanel, String templatePrefix,
                     d settings) {
    this.settings = settings;
    this.templatePrefix = templatePrefix;
    if (!(objectToDisplay instanceof ILcdDataObject)) {
      this.title = String.valueOf(objectToDisplay);
    }
    if (objectToDisplay instanceof ILcdDataObject) {
      this.title = ((ILcdDataObject) objectToDisplay).getDataType().getDisplayName();
    }
    // Strips a trailing "Type" and then a trailing underscore, e.g. "Airport_Type" becomes
    // "Airport_" and then "Airport".
    if (title.endsWith("Type")) {
      title = title.substring(0, title.length() - 4);
    }
    if (title.endsWith("_")) {
      title = title.substring(0, title.length() - 1);
    }

    this.model = model;
    this.breadCrumbPanel = breadCrumbPanel;

    //The page is rendered into a string writer so that errors can be displayed in the balloon.
    StringWriter w = new StringWriter();

    this.objectToDisplay = objectToDisplay;
    this.next = next;
    this.previous = previous;
    this.numberTool = numberTool;
    this.fieldTool = fieldTool;
    this.contextConfigurations = contextConfigurations;
    // On failure the error text becomes the page content and velocityContext stays unset.
    try {
      velocityContext = buildContext(objectToDisplay, model, this.contextConfigurations, w);
      htmlContent = w.toString();
    }
    catch (Exception e) {
      htmlContent = "Error while creating page: " + e.getMessage() + "\n" + e;
    }

    // The listener holds this page only weakly, so the settings' listener list does not keep the
    // page reachable.
    this.settings.addPropertyChangeListener(new PageRefreshListener(this));
  }

  /**
   * Sets up (and returns) the balloon page for follow relations (indicated by links such
   * as <a href="link0">)
   *
   * @param link The text in the href, in the format <tt>"linki"</tt> where i is the index into the links list
   * from the velocity context
   *
   * @return the page displaying the linked object
   */
  public BalloonPage getLinkedPage(String link) {
    // "link3" gives substring(4) = "3", i.e. index 3 of the "links" list in the Velocity context.
    // A non-numeric suffix or an out-of-range index throws.
    final Object dataObject = ((List<?>) velocityContext.get("links")).get(Integer.parseInt(link.substring("link".length())));

    // check if we already have a page to display the selected linked object - then we should display that,
    // not create a new page
    if (dataObject != null && next != null && dataObject.equals(next.getObjectToDisplay())) {
      breadCrumbPanel.addBalloonPage(next);
      return next;
    }

    // Otherwise set up a new page.
    // Note that we reuse this page as "previous"
    BalloonPage linkedPage = createChildPage(dataObject, model, this, null, fieldTool, numberTool,
            contextConfigurations, breadCrumbPanel, templatePrefix, settings);
    breadCrumbPanel.addBalloonPage(linkedPage);
    // The new page replaces any earlier next page of this one.
    next = linkedPage;
    return next;
  }

  /**
   * Create a page when a link is opened on one page. Called by {@link BalloonPage#getLinkedPage(String)}. Subclasses
   * can override this to create subclass instances.
   *
   * @return An object to add to the breadcrumbs.
   */
  protected BalloonPage createChildPage(Object objectToDisplay, m model, BalloonPage previous, BalloonPage next,
                                        FieldTool fieldTool, NumberTool numberTool,
                                        Collection<IContextConfiguration> contextConfigurations, BreadCrumbPanel breadCrumbPanel,
                                        String templatePrefix, d settings) {
    return new BalloonPage(objectToDisplay, model, previous, next, fieldTool, numberTool,
            contextConfigurations, breadCrumbPanel, templatePrefix, settings);
  }

  public BalloonPage getNext() {
    return next;
  }

  public BalloonPage getPrevious() {
    return previous;
  }

  public Object getObjectToDisplay() {
    return objectToDisplay;
  }

  /**
   * Get the HTML content corresponding to this balloon page
   *
   * @return HTML content for balloon
   */
  public String getHTMLContent() {
    return htmlContent;
  }

  /**
   * Set up and velocity context and render the template for the given object.
   *
   * When no template is found, a message is written instead.
   */
  private Context buildContext(Object objectToDisplay, m model, Collection<IContextConfiguration> contextConfigurations,
                               StringWriter w) throws ResourceNotFoundException, ParseErrorException, MethodInvocationException, Exception {
    VelocityContext velocityContext = new VelocityContext();
    // put the object under display
    velocityContext.put("obj", objectToDisplay);
    // put the model
    velocityContext.put("model", model);

    // customize the context if needed
    for (IContextConfiguration contextConfiguration : contextConfigurations) {
      contextConfiguration.configureContext(objectToDisplay, velocityContext, model);
    }
    // Order matters: context configurations run first, so anything they put under "obj" or "model"
    // stays, but the tools and formats below overwrite their entries. "nameFormatTool" is the
    // exception and is kept if a configuration supplied one.
    velocityContext.put("templateUtil", new TemplateUtility());
    velocityContext.put("field", fieldTool);
    velocityContext.put("number", numberTool);
    final String template = findTemplate(objectToDisplay);

    // The macrotool depends on the template
    velocityContext.put("macroTool", new MacroTool(template, velocityContext, w));

    // Add formatters, so a template can easily get the currently configured format
    velocityContext.put("pointFormat", settings.cuJ());
    velocityContext.put("dateFormat", new CalendarFormat(settings));
    velocityContext.put("distanceFormat", new DistanceFormat(settings));
    velocityContext.put("altitudeFormat", new VerticalDistanceFormat(settings));
    if (velocityContext.get("nameFormatTool") == null) {
      velocityContext.put("nameFormatTool", new NameFormatTool());
    }

    if (template != null) {
      Velocity.mergeTemplate(template, "UTF-8", velocityContext, w);
    } else {
      // Objects that are not data objects, such as plain strings, always end up here, because
      // findTemplate returns null for them.
      w.write("Could not find template for object: " + objectToDisplay);
    }
    return velocityContext;
  }

  /**
   * Find specific template for the data type, or one of its super types, used in context
   */
  private String findTemplate(Object objectToDisplay) {
    // Walks from the object's data type up through its super types and returns the first existing
    // "<prefix>/<type name>.vm". For example, prefix "templates" and type "Runway" give
    // "templates/Runway.vm". Returns null when no type in the chain has a template.
    if (objectToDisplay instanceof ILcdDataObject) {
      TLcdDataType dataType = ((ILcdDataObject) objectToDisplay).getDataType();
      String templateName;
      URL url = null;
      do {
        templateName = templatePrefix + "/" + dataType.getName() + ".vm";
        url = DataObjectBalloonContentProvider.class.getClassLoader().getResource(templateName);
        dataType = dataType.getSuperType();
      } while (dataType != null && url == null);

      if (url != null) {
        return templateName;
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  public String getTitle() {
    return title;
  }

  /**
   * Generate the view again based on current state of the model.
   *
   * @return HTML code as a string.
   */
  public String update() {
    // Rebuilds from the current model and settings. On failure the previous content and context
    // stay, and the previous content is returned.
    StringWriter w = new StringWriter();
    try {
      velocityContext = buildContext(objectToDisplay, model, contextConfigurations, w);
      htmlContent = w.toString();
      return htmlContent;
    }
    catch (Exception e) {
      // log a warning to indicate something went wrong, but leave the object
      // unchanged
      LOG.warn(e.getMessage(), e);
      return htmlContent;
    }
  }

  @Override
  public void addChangeListener( p pListener )
  {
    changeListeners.addChangeListener( pListener );
  }

  @Override
  public void removeChangeListener( p pListener )
  {
    changeListeners.removeChangeListener( pListener );
  }

  /**
   * Package-private so PageRefreshListener can notify listeners after update has re-rendered the
   * page.
   */
  final void notifyListeners()
  {
    changeListeners.b(new am(this));
  }

}
