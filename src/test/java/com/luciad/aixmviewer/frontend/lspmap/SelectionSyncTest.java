/*
 * Checks that selection stays in step between the layer tree and the sample's Airspace layer, in
 * both directions. It also checks that the SelectionHandler reports layer selections and empties
 * once the layer leaves the view. setUp builds the path root, file group, Airspace layer, which
 * the tests extend with feature nodes; features are fetched by index, so the tests depend on ATZ
 * coming before CTR. The last test reuses LayerControlTest.drag to move the layer within its
 * group, then checks that the selection, the silent listener and the expanded row all survive the
 * move.
 */
package com.luciad.aixmviewer.frontend.lspmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luciad.aixmviewer.Viewers;
import com.luciad.aixmviewer.selection.SelectedObjectOnLayer;
import com.luciad.aixmviewer.selection.SelectionHandler;
import com.luciad.lucy.d;
import com.luciad.view.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelectionSyncTest {

  private d env;
  private JTree tree;
  private s airspaces;
  private TreePath airspacesPath;

  @BeforeEach
  void setUp() {
    env = Viewers.start(Viewers.AIXM_SAMPLE);
    tree = Viewers.layerTree(env);
    airspaces = Viewers.layer(env, "Airspace");
    airspacesPath = new TreePath(new Object[]{Viewers.view(env).cpH(), Viewers.layer(env, "aixm51-sample.xml"), airspaces});
  }

  @AfterEach
  void tearDown() throws Exception {
    Viewers.disposeAll();
  }

  @Test
  void selectingObjectNodesInTheTreeSelectsThemInTheirLayer() throws Exception {
    Object atz = tree.getModel().getChild(airspaces, 0);
    Object ctr = tree.getModel().getChild(airspaces, 1);
    Viewers.onEventThread(() -> {
      // The layer is expanded first so that its feature rows exist before one of them is selected.
      tree.expandPath(airspacesPath);
      tree.setSelectionPath(airspacesPath.pathByAddingChild(atz));
    });
    assertTrue(airspaces.isSelected(atz));

    Viewers.onEventThread(() -> tree.setSelectionPath(airspacesPath.pathByAddingChild(ctr)));
    // Selecting a second node replaces the first rather than adding to it.
    assertFalse(airspaces.isSelected(atz));
    assertTrue(airspaces.isSelected(ctr));
  }

  @Test
  void selectingInALayerSelectsTheObjectNodeAndTellsTheSelectionHandler() throws Exception {
    SelectionHandler handler = (SelectionHandler) env.R(SelectionHandler.class);
    List<Collection<SelectedObjectOnLayer>> told = new ArrayList<>();
    handler.addListener(told::add);
    Object ctr = tree.getModel().getChild(airspaces, 1);

    Viewers.onEventThread(() -> {
      tree.expandPath(airspacesPath);
      airspaces.selectObject(ctr, true, 0);
    });

    assertEquals(airspacesPath.pathByAddingChild(ctr), tree.getSelectionPath());
    SelectedObjectOnLayer selected = new SelectedObjectOnLayer(ctr, airspaces, Viewers.view(env));
    assertEquals(List.of(selected), new ArrayList<>(handler.getSelected()));
    // The listener's first notification carried that same single selection.
    assertEquals(List.of(selected), new ArrayList<>(told.get(0)));

    Viewers.view(env).removeLayer(airspaces);
    // Removing the layer from the view empties the handler's selection.
    assertTrue(handler.getSelected().isEmpty());
  }

  @Test
  void aMovedLayerKeepsItsSelectionAndItsExpandedRow() throws Exception {
    SelectionHandler handler = (SelectionHandler) env.R(SelectionHandler.class);
    Object ctr = tree.getModel().getChild(airspaces, 1);
    Viewers.onEventThread(() -> {
      tree.expandPath(airspacesPath);
      airspaces.selectObject(ctr, true, 0);
    });
    // The listener is added after the initial selection, so only changes caused by the move would
    // reach it.
    List<Collection<SelectedObjectOnLayer>> told = new ArrayList<>();
    handler.addListener(told::add);

    // Dropping onto Runway moves Airspace to just before Runway in the group.
    LayerControlTest.drag(tree, airspacesPath, airspacesPath.getParentPath().pathByAddingChild(Viewers.layer(env, "Runway")));

    // The group's children were ordered OrganisationAuthority, AirportHeliport, Runway,
    // RouteSegment, Airspace; placed before Runway, Airspace takes index 2.
    assertEquals(2, tree.getModel().getIndexOfChild(airspacesPath.getParentPath().getLastPathComponent(), airspaces));
    assertEquals(List.of(new SelectedObjectOnLayer(ctr, airspaces, Viewers.view(env))), new ArrayList<>(handler.getSelected()));
    assertTrue(told.isEmpty());
    // A row index of 0 or more means the CTR row is still showing, so the layer stayed expanded.
    assertTrue(tree.getRowForPath(airspacesPath.pathByAddingChild(ctr)) >= 0);
  }
}
