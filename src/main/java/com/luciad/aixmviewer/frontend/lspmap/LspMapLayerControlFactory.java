/*
 * Customizes the lightspeed map's layer control: it narrows when some layer actions are enabled,
 * removes action IDs 16 and 9, and builds the tree, its model, cell renderer and popup menu.
 * createTree wires selection both ways: TreeSelectionSync pushes tree selections to the view, and
 * TreeSelectionSynchronizer pushes view selections to the tree. The tree field is shared:
 * createTree sets it and cleanup uses and clears it, so cleanup must come after createTree.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import com.luciad.aixmviewer.addon.metadata.MetadataAction;
import com.luciad.aixmviewer.config.display.AixmFeatureAccepter;
import com.luciad.aixmviewer.config.display.AixmFilters;
import com.luciad.aixmviewer.frontend.tree.ActionBarRouter;
import com.luciad.aixmviewer.frontend.tree.ChildIndexCache;
import com.luciad.aixmviewer.frontend.tree.LayerTreeModel;
import com.luciad.aixmviewer.frontend.tree.ReadableNameLabelProvider;
import com.luciad.aixmviewer.frontend.tree.SelectionExpansionListener;
import com.luciad.aixmviewer.shape.GeoReferencedFilter;
import com.luciad.aixmviewer.frontend.tree.TreeSelectionSynchronizer;
import com.luciad.aixmviewer.frontend.layertree.transfer.LayerTransferHandler;
import com.luciad.aixmviewer.frontend.lspmap.filter.AnyOfFilter;
import com.luciad.aixmviewer.frontend.lspmap.filter.BackgroundFilter;
import com.luciad.aixmviewer.frontend.lspmap.filter.NonExcludedLayerFilter;
import com.luciad.aixmviewer.frontend.lspmap.filter.NonGridLayerFilter;
import com.luciad.aixmviewer.frontend.lspmap.filter.NonRasterLayerFilter;
import com.luciad.aixmviewer.frontend.lspmap.renderer.LayerMetadataTreeCellRenderer;
import com.luciad.aixmviewer.frontend.lspmap.renderer.NoGeometryTreeCellRenderer;
import com.luciad.aixmviewer.frontend.lspmap.renderer.ReadableNameTreeCellRenderer;
import com.luciad.gui.S;
import com.luciad.lucy.gui.C;
import com.luciad.lucy.gui.N;
import com.luciad.lucy.gui.aY;
import com.luciad.lucy.gui.ab;
import com.luciad.lucy.map.lightspeed.TLcyLspMapLayerControlFactory;
import com.luciad.lucy.util.e_2;
import com.luciad.util.G;
import com.luciad.util.logging.a;
import com.luciad.view.lightspeed.k_2;
import com.luciad.view.lightspeed.layer.p;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

public class LspMapLayerControlFactory extends TLcyLspMapLayerControlFactory {

  private static final a LOGGER = com.luciad.util.logging.c.getLogger(LspMapLayerControlFactory.class);

  /**
   * Action IDs for which createAction and createActiveSettable return null instead of asking the
   * superclass.
   */
  private static final List<Integer> excludedActionIds = Arrays.asList(
          16,
          9);

  public static final String TREE_NAME = "layer-control-tree";

  private JTree tree;

  public LspMapLayerControlFactory(com.luciad.lucy.d aLucyEnv) {
    super(aLucyEnv);
  }

  @Override
  protected G<p> createActionEnabledFilter(int aActionId, com.luciad.lucy.util.e.a_2 aAppContext) {
    // f lists the superclass filter first and then the ID-specific ones; for IDs other than 31 and
    // 33, f is dropped and the superclass filter is returned unchanged.
    final G<p> result = super.createActionEnabledFilter(aActionId, aAppContext);
    e_2<p> f = new e_2<p>();
    f.addFilter(result);
    switch (aActionId) {
      // ID 31 adds four filters: non-grid, non-excluded, non-raster and AnyOfFilter's default
      // instance.
      case 31:
        f.addFilter( new NonGridLayerFilter(getLucyEnv()) );
        f.addFilter( new NonExcludedLayerFilter() );
        f.addFilter( new NonRasterLayerFilter() );
        f.addFilter( AnyOfFilter.getDefault() );
        return f;
      case 33:
        f.addFilter( new NonGridLayerFilter(getLucyEnv()) );
        f.addFilter( new BackgroundFilter() );
        return f;
      default:
        return result;
    }
  }

  @Override
  protected G<p> createActiveSettableEnabledFilter(int aActionId, com.luciad.lucy.util.e.a_2 aAppContext) {
    // Same pattern as createActionEnabledFilter: 21 and 22 add AnyOfFilter.getDefault(), 23 adds
    // AnyOfFilter.getInstance(), and every other ID gets the superclass filter as is.
    final G<p> result = super.createActiveSettableEnabledFilter(aActionId, aAppContext);
    e_2<p> f = new e_2<p>();
    f.addFilter(result);
    switch (aActionId) {
      case 21:
      case 22:
        f.addFilter( AnyOfFilter.getDefault() );
        return f;
      case 23:
        f.addFilter( AnyOfFilter.getInstance());
        return f;
      default:
        return result;
    }
  }

  @Override
  protected C createActiveSettable(int aActionId, com.luciad.lucy.util.e.a_2 aAppContext) {
    if (excludedActionIds.contains(aActionId)) {
      return null;
    }

    return super.createActiveSettable(aActionId, aAppContext);
  }

  @Override
  protected com.luciad.gui.e createAction(int aActionId, com.luciad.lucy.util.e.a_2 aAppContext) {
    if (excludedActionIds.contains(aActionId)) {
      return null;
    }

    return super.createAction(aActionId, aAppContext);
  }

  protected TreeModel createTreeModel(int aTreeModelId, com.luciad.lucy.util.e.a_2 aAppContext) {
    // Each call makes a fresh filter and cache, so every tree model gets its own.
    final AixmFeatureAccepter aixmFilter = new AixmFeatureAccepter(new AixmFilters());
    ChildIndexCache aixmNodePositionCache = new ChildIndexCache(new ReadableNameLabelProvider());

    LayerTreeModel layerTreeModel = new LayerTreeModel(getMapComponent(aAppContext).cJa().cpH(), aixmFilter, aixmNodePositionCache);
    // The same cache is also registered on the view, so the tree model and the view share one
    // ChildIndexCache instance.
    getMapComponent(aAppContext).cJa().a(aixmNodePositionCache);
    return layerTreeModel;
  }

  protected TreeCellRenderer createTreeCellRenderer(int aRendererId, com.luciad.lucy.util.e.a_2 aAppContext) {

    // A missing MetadataAction is only logged. The null is passed on to LayerMetadataTreeCellRenderer.
    MetadataAction showMetaDataAction = (MetadataAction) getLucyEnv().R(MetadataAction.class);
    if (showMetaDataAction == null) {
      LOGGER.warn("Could not find ShowMetadataAction. Is ShowMetadataAddOn loaded?");
    }

    k_2 lspView = getMapComponent(aAppContext).cJa();
    // Renderer chain from the inside out: LayerMetadataTreeCellRenderer, wrapped by the view's
    // layered renderer with the layer icon as default node icon, then by
    // NoGeometryTreeCellRenderer with GeoReferencedFilter.INSTANCE, and finally by
    // ReadableNameTreeCellRenderer, which also gets a plain DefaultTreeCellRenderer without a leaf
    // icon.
    com.luciad.view.lightspeed.l.d layeredCellRenderer = new com.luciad.view.lightspeed.l.d(lspView, new LayerMetadataTreeCellRenderer(lspView, showMetaDataAction));
    layeredCellRenderer.frN().setDefaultNodeIcon(S.sN("layer"));
    NoGeometryTreeCellRenderer layerFilterRenderer = new NoGeometryTreeCellRenderer(layeredCellRenderer, GeoReferencedFilter.INSTANCE);

    DefaultTreeCellRenderer defaultTreeCellRenderer = new DefaultTreeCellRenderer();
    defaultTreeCellRenderer.setLeafIcon(null);

    return new ReadableNameTreeCellRenderer(layerFilterRenderer, defaultTreeCellRenderer);
  }


  protected N createPopupMenu(com.luciad.lucy.util.e.a_2 aAppContext) {
    //An old popup is used.
    N oldPopup = super.createPopupMenu(aAppContext);

    //This will contain the layer action items.
    aY layerAccessoryActions = new aY();

    //add the actions configured for 'layerControl'.
    ab.a(getLucyEnv().cvt().eKb()).C("layerControl", getMapComponent(aAppContext)).g(layerAccessoryActions).eJX().eJY();

    //combine the old popup menu and the action based one.
    return new ActionBarRouter(oldPopup, layerAccessoryActions);
  }

  protected JTree createTree(int aTreeId, com.luciad.lucy.util.e.a_2 aAppContext) {
    // Kept in a field so that cleanup can later replace the tree's transfer handler.
    tree = super.createTree(aTreeId, aAppContext);
    tree.setName(TREE_NAME);
    com.luciad.lucy.map.lightspeed.c lspComp = getMapComponent(aAppContext);
    k_2 lspView = lspComp.cJa();

    // The same TreeSelectionSync receives tree selection events and is handed to the expansion
    // listener.
    final TreeSelectionSync treeSelectionSync = new TreeSelectionSync(lspView);
    tree.addTreeSelectionListener(treeSelectionSync);
    tree.addTreeExpansionListener(new SelectionExpansionListener(treeSelectionSync));

    // The cast assumes getPopupMenu returns the ActionBarRouter built by createPopupMenu.
    tree.addMouseListener(new TreeDoubleClickListener(this, tree, lspComp, (ActionBarRouter) getPopupMenu()));

    TreeSelectionSynchronizer mapToTreeSync = new TreeSelectionSynchronizer(tree);
    // Each direction is given the other: TreeSelectionSync removes mapToTreeSync from the view
    // while it changes the view selection and adds it back afterwards, so its own changes are not
    // sent back to the tree.
    mapToTreeSync.setSelectionListener(treeSelectionSync);

    treeSelectionSync.setSelectionListener(mapToTreeSync);
    // This is the registration that TreeSelectionSync removes and re-adds around its own view
    // edits.
    lspView.b(mapToTreeSync);

    return tree;
  }

  @Override
  protected void cleanup(com.luciad.lucy.util.e.a_2 aAppContext) {
    super.cleanup(aAppContext);
    {
      // tree must still hold the JTree set by createTree; its current handler is passed to
      // DelegatingTransferHandler together with a new LayerTransferHandler, and then the field is
      // cleared.
      final TransferHandler transferHandler = tree.getTransferHandler();
      tree.setTransferHandler(new DelegatingTransferHandler(transferHandler, new LayerTransferHandler()));

      tree = null;
    }
  }
}
