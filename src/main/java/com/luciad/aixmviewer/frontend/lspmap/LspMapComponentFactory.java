package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.aixmviewer.addon.selectioncandidatessubmenu.CandidatesMenu;
import com.luciad.aixmviewer.addon.selectioncandidatessubmenu.SelectionCandidatesSubMenuAddOn;
import com.luciad.aixmviewer.config.display.AixmFeatureAccepter;
import com.luciad.aixmviewer.config.display.AixmFilters;
import com.luciad.aixmviewer.selection.SelectionHandler;
import com.luciad.lucy.gui.bh;
import com.luciad.lucy.map.lightspeed.TLcyLspMapComponentFactory;
import com.luciad.view.lightspeed.c.d.n;
import com.luciad.view.lightspeed.c.d.o;
import com.luciad.view.lightspeed.c.d.q;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.swing.ALcdBalloonManager;

/**
 * This factory creates a lightspeed map with some additional application-specific functionality.
 */
public class LspMapComponentFactory extends TLcyLspMapComponentFactory {

  /**
   * An action ID used for displaying a vertical spacer in Lucy's default frame.
   */
  private static final int VERTICAL_SPACER_ACTION_ID = 87654;

  /**
   * Constructs a new factory.
   *
   * @param aLucyEnv The Lucy environment in which this factory will work.
   */
  public LspMapComponentFactory(com.luciad.lucy.d aLucyEnv) {
    //register our own layer control factory with this map component factory.
    super(aLucyEnv);
    // Installs the AIXM layer control factory, which supplies the tree model, renderer, filters
    // and popup menu for the layer control.
    setMapLayerControlFactory(new LspMapLayerControlFactory(aLucyEnv));

    //we also register our new action ID, which provides some vertical space in the Lucy frame.
    getActionIDs().add(VERTICAL_SPACER_ACTION_ID);
  }

  /**
   * Creates a new lightspeed view.
   *
   * @param aContext The context
   * @return A new lightspeed view (well, the superclass creates it).
   */
  protected k_2 createView(com.luciad.lucy.util.e.a_2 aContext) {
    // One SelectionHandler, restricted to AIXM features, is registered on the view through both b
    // and a and also passed to gJ. All three registrations share this instance.
    k_2 view = super.createView(aContext);
    SelectionHandler selectionHandler = new SelectionHandler(view);
    selectionHandler.setFilter(new AixmFeatureAccepter(new AixmFilters()));
    view.b(selectionHandler);
    view.a(selectionHandler);
    getLucyEnv().gJ(selectionHandler);

    return view;
  }

  protected com.luciad.view.lightspeed.c.e createController(int aControllerId, com.luciad.lucy.util.e.a_2 aContext) {

    // Only controller id 401 is changed. Every other id goes straight to the superclass.
    if (aControllerId == 401) {

      com.luciad.view.lightspeed.c.e controller = super.createController(401, aContext);

      //we search the list to find the "o".
      for (com.luciad.view.lightspeed.c.e c = controller.getNextController(); c != null; c = c.getNextController()) {
        // The walk starts at getNextController, so the head controller is never checked. Every o
        // in the chain is configured, not just the first.
        if (c instanceof o){
          //this is it, so we configure it with the selection candidates sub menu.
          q qSelectConf = new q();
          // getSelectionCandidatesSubMenu throws if the add-on is missing, so creating controller
          // 401 fails without it.
          qSelectConf.a(n.SPq, getSelectionCandidatesSubMenu());
          ( (o)c).a(qSelectConf);
        }
      }
      return controller;
    }
    return super.createController(aControllerId, aContext);
  }

  /**
   * Throws IllegalStateException instead of returning null, so SelectionCandidatesSubMenuAddOn
   * must be loaded before controller 401 is created.
   */
  private CandidatesMenu getSelectionCandidatesSubMenu() {
    SelectionCandidatesSubMenuAddOn subMenuAddOn = (SelectionCandidatesSubMenuAddOn) getLucyEnv().R(SelectionCandidatesSubMenuAddOn.class);
    if (subMenuAddOn == null) {
      throw new IllegalStateException("No SelectionCandidateSubMenuAddOn available. Please make sure the " +
                                          "SelectionCandidatesSubMenuAddOn is loaded.");
    }
    return subMenuAddOn.getSubMenu(getMapComponent());
  }

  /**
   * Returns null, so no custom balloon manager is created.
   * @param aContext the context
   * @return null
   */
  protected ALcdBalloonManager createBalloonManager(com.luciad.lucy.util.e.a_2 aContext) {
    return null;
  }

  protected com.luciad.lucy.gui.O createToolBar(int id, com.luciad.lucy.util.e.a_2 aContext) {
    // Only toolbar id 801 gets the auto-hide toolbar. Other ids use the superclass toolbar.
    if (id == 801) {
      // Create toolbar with auto-hide support.
      bh tb = new AutoHideToolBar(this);
      tb.setAutoHide(true);
      return tb;
    }

    return super.createToolBar(id, aContext);
  }

  @Override
  protected com.luciad.gui.e createAction(int id, com.luciad.lucy.util.e.a_2 context) {
    // Only the ID added in the constructor reaches this branch. The resulting action is just a
    // layout placeholder and throws if it is ever performed.
    if (id == VERTICAL_SPACER_ACTION_ID) {
      // Create a new action that puts a vertical space of 30 px in the toolbar
      VerticalSpacerAction action = new VerticalSpacerAction();
      action.putValue("LuciadMapActionID", "TLcyLspMapAddOn.verticalSpacerAction");
      return action;
    }

    //otherwise, we call the superclass to pass on the responsibility.
    return super.createAction(id, context);
  }
}
