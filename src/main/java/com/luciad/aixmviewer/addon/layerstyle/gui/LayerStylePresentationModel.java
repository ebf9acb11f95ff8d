package com.luciad.aixmviewer.addon.layerstyle.gui;

import com.jgoodies.binding.list.ArrayListModel;
import com.jgoodies.binding.list.ObservableList;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.luciad.aixmviewer.addon.layerstyle.AbstractGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.DefaultLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.IGeometryLayerStyle;
import com.luciad.aixmviewer.addon.layerstyle.ILayeredStyleApplier;
import com.luciad.aixmviewer.addon.layerstyle.IStylable;
import com.luciad.aixmviewer.addon.layerstyle.LayerStylePersister;
import com.luciad.aixmviewer.binding.CloneValueModel;
import com.luciad.aixmviewer.binding.ForwardingValueModel;
import com.luciad.aixmviewer.binding.SwitchValueModel;
import com.luciad.util.logging.a;
import com.luciad.util.logging.c;
import com.luciad.view.A;
import com.tellavio.jgoodies.binding.IsEmptyListValueModel;

import java.io.IOException;

/**
 * Presentation Model for style dialogs to be shown in an MVC application.
 */
public class LayerStylePresentationModel {

  private static final a LOG = c.getLogger(LayerStylePresentationModel.class);

  /**
   * The styles applicable for a certain layer
   */
  private final ObservableList<AbstractGeometryLayerStyle> styles;
  /**
   * Selection for the styles that are selectable by the user in the view
   */
  private final SelectionInList<AbstractGeometryLayerStyle> styleSelection;
  /**
   * The styles provided as input.  Resulting styles are written back to this instance. Changes are undoable when this instance
   * is cloned and only written after the clone has been modified by the user.
   */
  private final ArrayListModel<AbstractGeometryLayerStyle> savedStyles;
  /**
   * Instance that knows about the persistence structure
   */
  private final LayerStylePersister persister;
  /**
   * Is cloned at this model in order to ensure undoability in style dialogs
   */
  private final AbstractGeometryLayerStyle templateStyle;
  /**
   * Instance able to apply the style created in the view to all visible layers
   */
  private final ILayeredStyleApplier styleApplier;
  /**
   * Model that returns true when the style collection is empty
   */
  private final IsEmptyListValueModel emptyListModel;
  /**
   * Model returning a null-suppressed clone of the selected style that is being edited.
   */
  private final CloneValueModel cloningStyleModel;
  /**
   * Contains the selected style
   */
  private final ValueModel selectedStyleModel;
  /**
   * True when the custom style should be the selected one. False -> default style selected
   */
  private final ValueHolder customStyleSelected;
  /**
   * Applies changes made to a custom style.
   */
  private final IStylable stylable;
  /**
   * Used to notify layer controllers of the changes made by the user when changes are committed
   */
  private final A notifier;
  /**
   * Copy of the style being edited in memory. Used to perform undo operation on the view level.
   */
  private IGeometryLayerStyle originalStyleCopy;

  /**
   * The working list holds clones of aInputStyles, so edits leave the caller's list untouched
   * until commitChanges. The selected style comes from the list selection or from aSelectedStyle,
   * depending on customStyleSelected.
   */
  public LayerStylePresentationModel(IGeometryLayerStyle aSelectedStyle,
                                     ArrayListModel<AbstractGeometryLayerStyle> aInputStyles,
                                     AbstractGeometryLayerStyle aTemplateStyle,
                                     LayerStylePersister aStylePersister,
                                     ILayeredStyleApplier aStyleApplier,
                                     IStylable aStylable, A aChangeNotifier) {

    savedStyles = aInputStyles;

    persister = aStylePersister;
    styleApplier = aStyleApplier;
    stylable = aStylable;
    notifier = aChangeNotifier;
    // copyStyles reads savedStyles, so savedStyles must be assigned first.
    styles = copyStyles();
    templateStyle = aTemplateStyle;
    // The working list holds clones and never the template object itself, so a match depends on
    // how the style class defines equals.
    boolean selectingCustomStyle = styles.contains(templateStyle);
    styleSelection = new SelectionInList<AbstractGeometryLayerStyle>((java.util.List<AbstractGeometryLayerStyle>) styles);

    cloningStyleModel = new CloneValueModel(new ForwardingValueModel(styleSelection));

    customStyleSelected = new ValueHolder(selectingCustomStyle);

    selectedStyleModel = new SwitchValueModel(customStyleSelected, styleSelection, new ValueHolder(aSelectedStyle));

    emptyListModel = new IsEmptyListValueModel(styles);
  }

  /**
   * Selects the entry equal to the template if there is one, otherwise the first entry. An empty
   * list is left without a selection.
   */
  public void initializeListSelection() {
    boolean selectingCustomStyle = styles.contains(templateStyle);
    if (!styleSelection.isEmpty()) {
      if (!selectingCustomStyle) {
        styleSelection.setSelectionIndex(0);
      } else {
        styleSelection.setSelection(templateStyle);
      }
    }
  }

  /**
   * Each style is cloned so that dialog edits change only the copies.
   */
  private ObservableList<AbstractGeometryLayerStyle> copyStyles() {
    ArrayListModel<AbstractGeometryLayerStyle> styleCopy = new ArrayListModel<AbstractGeometryLayerStyle>();
    for (AbstractGeometryLayerStyle style : savedStyles) {
      styleCopy.add(style.clone());
    }
    return styleCopy;
  }

  public SelectionInList<AbstractGeometryLayerStyle> getCustomStyleSelectionModel() {
    return styleSelection;
  }

  public CloneValueModel getNullSuppressingCloningLayerStyleModel() {
    return cloningStyleModel;
  }


  public ValueHolder getCustomStyleSelectedRadioModel() {
    return customStyleSelected;
  }

  /**
   * The new style is named after its class and made unique, e.g. "AreaLayerStyle", then
   * "AreaLayerStyle (1)".
   */
  public void addStyle() {
    customStyleSelected.setValue(true);
    AbstractGeometryLayerStyle cloneOfTemplate = templateStyle.clone();
    cloneOfTemplate.setName(cloneOfTemplate.getClass().getSimpleName());

    ensureUniqueName(cloneOfTemplate);

    styles.add(cloneOfTemplate);
    styleSelection.setSelection(cloneOfTemplate);
  }

  /**
   * Repeats until no listed style has the same name. Each pass rewrites the name once, e.g. "X
   * (1)" becomes "X (2)".
   */
  private void ensureUniqueName(AbstractGeometryLayerStyle aCloneOfTemplate) {
    boolean isDuplicate;
    do {
      isDuplicate = false;
      for (final IGeometryLayerStyle currentKnownStyle : styles) {
        if (currentKnownStyle.getName().equals(aCloneOfTemplate.getName())) {
          isDuplicate = true;
          break;
        }
      }

      if (isDuplicate) {
        makeNameUnique(aCloneOfTemplate);
      }
    } while (isDuplicate);
  }

  private void makeNameUnique(AbstractGeometryLayerStyle aCloneOfTemplate) {
    String name = aCloneOfTemplate.getName();

    // The length check keeps charAt(length - 2) in range in incrementNameSuffix.
    if (name.endsWith(")") && name.length() > 2) {
      incrementNameSuffix(aCloneOfTemplate, name);
    } else {
      aCloneOfTemplate.setName(appendNameSuffix(aCloneOfTemplate.getName()));
    }
  }

  /**
   * Only the single character before ")" is read. "Style (1)" becomes "Style (2)". A non-digit
   * such as "Style (a)" gets " (1)" appended instead.
   */
  private void incrementNameSuffix(AbstractGeometryLayerStyle aCloneOfTemplate, String name) {
    char lastDigit = name.charAt(name.length() - 2);
    try {
      int increment = Integer.parseInt(Character.toString(lastDigit));
      increment += 1;
      aCloneOfTemplate.setName(name.substring(0, name.length() - 2) + increment + ")");
    } catch (NumberFormatException e) {
      aCloneOfTemplate.setName(appendNameSuffix(aCloneOfTemplate.getName()));
    }
  }

  private String appendNameSuffix(String templateName) {
    return templateName + " (1)";
  }

  /**
   * The index is read before removal. The same index is kept, or the previous one if the last
   * entry went. An emptied list keeps no selection.
   */
  public void removeSelectedStyle() {
    AbstractGeometryLayerStyle selectedStyle = styleSelection.getSelection();
    int idx = styleSelection.getSelectionIndex();

    // removal is performed at collection level
    styles.remove(selectedStyle);

    // keep the same index, or select the previous one when the last element was removed
    if (styleSelection.getSize() > idx) {
      styleSelection.setSelectionIndex(idx);
    } else if (!styleSelection.isEmpty()) {
      styleSelection.setSelectionIndex(idx - 1);
    }
  }

  public IsEmptyListValueModel getIsCustomStyleListEmptyValueModel() {
    return emptyListModel;
  }

  /**
   * The edited clone is copied into the listed object rather than replacing it, so the list entry
   * keeps its identity.
   */
  public void updateSelectedStyleToClonedStyle() {
    AbstractGeometryLayerStyle selectedStyle = styleSelection.getSelection();
    selectedStyle.updateTo((IGeometryLayerStyle) cloningStyleModel.getClonedValue());
  }

  private IGeometryLayerStyle getSelectedStyle() {
    return (IGeometryLayerStyle) selectedStyleModel.getValue();
  }

  /**
   * Applies the style first, then notifies, then saves. Saving failures are only logged, so a
   * commit never throws an IOException.
   */
  public void commitChanges() {
    applySelectedStyle();
    notifyChange();
    persistStyles();
  }

  private void notifyChange() {
    notifier.a(true, this, "Changed style applied");
  }

  private void applySelectedStyle() {
    IGeometryLayerStyle selectedStyle = getSelectedStyle();
    if (selectedStyle != null) {
      selectedStyle.applyStyle(stylable);
    }
  }

  public void applyStyleToAllLayers() {
    styleApplier.applyToAllLayers((IGeometryLayerStyle) selectedStyleModel.getValue());
  }

  private void persistStyles() {
    // Fills the caller's list instance again in place so the caller sees the result. It then holds
    // the same objects as the working list.
    savedStyles.clear();
    savedStyles.addAll(styles);
    try {
      persister.persist(styles, stylable.createStyleClone(), templateStyle.getClass());
    } catch (IOException e) {
      LOG.error("Exception during style saving", e);
    }
  }

  public boolean isSetToDefaultStyle() {
    return selectedStyleModel.getValue() instanceof DefaultLayerStyle;
  }

  public String getApplyStyleToAllLayersDisplayName() {
    return styleApplier.getDisplayNameOfApplicableLayers();
  }

  /**
   * Must be called before undoEdition, which inserts this copy.
   */
  public void saveOriginalStyleBeingEdited() {
    originalStyleCopy = ((IGeometryLayerStyle)selectedStyleModel.getValue()).clone();
  }

  /**
   * The copy is inserted at the edited entry's index before that entry is removed, so the position
   * is kept. The copy itself becomes the list entry, so a second undo needs a new save first.
   */
  public void undoEdition() {
    // Assumption: selected style is equal to the one being edited.
    AbstractGeometryLayerStyle selectedStyle = styleSelection.getSelection();
    int idx = styleSelection.getSelectionIndex();

    styles.add(idx, (AbstractGeometryLayerStyle) originalStyleCopy);
    styles.remove(selectedStyle);
    styleSelection.setSelection((AbstractGeometryLayerStyle) originalStyleCopy);
    // An equal selection fires no change, so the edited clone is reset to the restored style here.
    ((AbstractGeometryLayerStyle) cloningStyleModel.getClonedValue()).updateTo(originalStyleCopy);
  }
}
