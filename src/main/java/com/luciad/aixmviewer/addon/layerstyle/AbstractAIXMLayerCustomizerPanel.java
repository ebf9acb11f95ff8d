/*
 * Builds a Swing customizer panel for a layer's style on top of a LayerStylePresentationModel. Two
 * radio buttons choose between the ICAO style and a custom one, a list shows the custom styles,
 * and buttons create, edit, delete or apply a style to all matching layers. buildPanel must run
 * before the panel is used: it lays everything out with MigLayout and binds each widget to value
 * models from the presentation model, so enabled states follow the radio choice and whether the
 * custom list is empty. The style name is validated with GeometryLayerStyleValidator, and applying
 * changes commits the presentation model.
 */
package com.luciad.aixmviewer.addon.layerstyle;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.Validator;
import com.jgoodies.validation.util.DefaultValidationResultModel;
import com.luciad.aixmviewer.addon.layerstyle.gui.LayerStylePresentationModel;
import com.luciad.util.G;
import com.tellavio.jgoodies.binding.IsEmptyListValueModel;
import com.tellavio.jgoodies.binding.ValueModels;
import com.tellavio.jgoodies.validation.ValidationUtils;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXList;

/**
 * Base class for customizer panels for layers to be styled.
 *
 */
@SuppressWarnings( "unchecked" )
public abstract class AbstractAIXMLayerCustomizerPanel extends com.luciad.lucy.gui.a.a {

  /**
   * Bean property name that PropertyConnector writes the bound boolean into on each target
   * component.
   */
  private static final String ENABLED_PROPERTY = "enabled";
  LayerStylePresentationModel presentationModel;
  private final G filter;
  /**
   * Created in buildPanel and null until then, so scrollToLastStyle must not be called before
   * buildPanel.
   */
  JXList styleList;
  /**
   * beanAdapter and styleModel are both set by createNamePanel and read later by
   * setupNameValidation and validateStyle, so that method must run first.
   */
  private BeanAdapter beanAdapter;
  private ValueModel styleModel;
  /**
   * Created in setupNameValidation and shared by the name panel and the name text field;
   * validateStyle fills it.
   */
  ValidationResultModel validationResult;
  private ValidatedPanel namePanel;

  /**
   * Creates a new instance for the given {@link LayerStylePresentationModel}
   */
  public AbstractAIXMLayerCustomizerPanel( LayerStylePresentationModel aPresentationModel,
                                           G aFilter ) {
    // The filter and title go to the superclass; the widgets are built later, in buildPanel.
    super( aFilter, "Layer Customizer" );
    presentationModel = aPresentationModel;
    filter = aFilter;
  }

  protected void buildPanel() {
    // Clears earlier content so buildPanel can be called again without duplicating widgets.
    removeAll();
    setLayout( new MigLayout() );
    // Both radio buttons share this holder: ICAO writes false and Custom writes true, and the same
    // boolean drives the enabled state of the list and of the Edit and Delete buttons.
    ValueHolder styleValueModel = presentationModel.getCustomStyleSelectedRadioModel();
    //Radiobuttons
    JRadioButton styleRadioButton = BasicComponentFactory.createRadioButton( styleValueModel, false, com.luciad.lucy.util.language.a.KG( "ICAO" ) );
    JRadioButton customRadioButton = BasicComponentFactory.createRadioButton( styleValueModel, true, com.luciad.lucy.util.language.a.KG( "Custom:" ) );
    add( styleRadioButton, "wrap" );
    styleRadioButton.addActionListener( new ChangesPendingAction( this ) );
    add( customRadioButton, "wrap" );
    customRadioButton.addActionListener( new ChangesPendingButtonAction( this ) );

    //List showing the created styles
    styleList = createStyleList( presentationModel.getCustomStyleSelectionModel() );
    styleList.addListSelectionListener( new SelectionChangedListener( this ) );
    addScrollPane( styleList );
    // The list is enabled only while the radio model holds true, that is while Custom is chosen;
    // connectAndUpdate also copies the current value at once.
    bindEnabled( styleValueModel, styleList );

    addNewButton();

    // The name panel is built before the Edit button because the edit action takes it; its bean
    // comes from the presentation model's null-suppressing cloning style model.
    JButton editButton = addEditButton( createNamePanel( presentationModel.getNullSuppressingCloningLayerStyleModel() ) );
    JButton deleteButton = addDeleteButton();

    IsEmptyListValueModel isCustomStyleListEmpty = presentationModel.getIsCustomStyleListEmptyValueModel();
    // Edit and Delete are enabled only when the list is not empty and Custom is selected; for
    // example, Custom chosen with zero styles leaves both disabled.
    bindEnabledWhenNotEmpty( styleValueModel, isCustomStyleListEmpty, editButton, deleteButton );
    bindRadioButtons( styleRadioButton, customRadioButton, isCustomStyleListEmpty );

    addApplyToAllButton( presentationModel.getApplyStyleToAllLayersDisplayName() );
    // Runs last, after the selection listener and all bindings exist, so they see the initial
    // selection.
    presentationModel.initializeListSelection();
  }

  private JXList createStyleList( SelectionInList<AbstractGeometryLayerStyle> aSelectionInList ) {
    JXList list = new JXList();
    Bindings.bind( list, aSelectionInList );
    list.setCellRenderer( createCellRenderer() );
    list.setSelectionBackground( UIManager.getColor( "nimbusSelectionBackground" ) );
    list.setSelectionForeground( UIManager.getColor( "nimbusSelectedText" ) );
    return list;
  }

  protected abstract ListCellRenderer createCellRenderer();

  private void addScrollPane( JList jlist ) {
    JScrollPane scrollPane = new JScrollPane( jlist );
    // Spans one column and three rows so New, Edit and Delete stack beside it, at a fixed width of
    // 200 pixels; the sg constraint on those buttons puts them in one size group.
    add( scrollPane, "gapleft 20, span 1 3, growy, width 200!" );
  }

  private void bindEnabled( ValueHolder aStyleRadioModel, JList aStyleList ) {
    PropertyConnector.connectAndUpdate( aStyleRadioModel, aStyleList, ENABLED_PROPERTY );
  }

  private void addNewButton() {
    JButton newButton = new JButton( com.luciad.lucy.util.language.a.KG( "New..." ) );
    newButton.setToolTipText( com.luciad.lucy.util.language.a.KG( "Create a new style" ) );
    newButton.addActionListener( new AddStyleAction( this ) );
    add( newButton, "wrap, sg, r" );
  }

  private ValidatedPanel createNamePanel( ValueModel aLayerStyleModel ) {
    styleModel = aLayerStyleModel;
    // The true flag makes the adapter observe the bean's property changes, so the text field
    // follows a name changed elsewhere and switches to a new bean when the style model changes.
    beanAdapter = new BeanAdapter( aLayerStyleModel, true );
    BeanAdapter.SimplePropertyAdapter styleNameModel = beanAdapter.getValueModel( AbstractGeometryLayerStyle.NAME_PROPERTY );

    namePanel = new ValidatedPanel( new MigLayout( "insets 5 20 5 20" ) );
    addHeading( namePanel, "Style Name" );
    addLabelRow( namePanel, "Name" );
    // With commitOnFocusLost false, each edit is written to the style's name property at once
    // instead of on focus loss.
    JTextField nameTextField = BasicComponentFactory.createTextField( styleNameModel, false );
    namePanel.add( nameTextField, "gapleft 25, wrap 10, growx" );
    configureNamePanel( beanAdapter, namePanel );
    setupNameValidation( nameTextField );
    return namePanel;
  }

  private JButton addEditButton( ValidatedPanel aNamePanel ) {
    JButton editButton = new JButton( com.luciad.lucy.util.language.a.KG( "Edit..." ) );
    editButton.setToolTipText( com.luciad.lucy.util.language.a.KG( "Edit the currently selected style" ) );
    editButton.addActionListener( new EditStyleAction( this, aNamePanel ) );
    add( editButton, "wrap, sg, r" );
    return editButton;
  }

  private JButton addDeleteButton() {
    JButton button = new JButton( com.luciad.lucy.util.language.a.KG( "Delete" ) );
    button.setToolTipText( com.luciad.lucy.util.language.a.KG( "Delete the currently selected style" ) );
    button.addActionListener( new RemoveStyleAction( this ) );
    add( button, "wrap 15, aligny top, sg, r" );
    return button;
  }

  private void bindEnabledWhenNotEmpty( ValueHolder aStyleRadioModel, IsEmptyListValueModel aIsCustomStyleListEmpty, Component... aComponents ) {
    for ( Component component : aComponents ) {
      // A separate and-combination is made for each component; it is true only when the list is
      // not empty and the radio model holds true.
      PropertyConnector.connectAndUpdate( ValueModels.and( ValueModels.not( aIsCustomStyleListEmpty ), aStyleRadioModel ), component, ENABLED_PROPERTY );
    }
  }

  /**
   * Custom is enabled only when at least one custom style exists, and the ICAO button's selected
   * state is bound to the negation of Custom's enabled state, so emptying the list, for instance
   * by deleting the last style, selects ICAO.
   */
  private void bindRadioButtons( JRadioButton styleRadioButton, JRadioButton customRadioButton, IsEmptyListValueModel aIsCustomStyleListEmpty ) {
    PropertyConnector.connectAndUpdate( ValueModels.not( aIsCustomStyleListEmpty ), customRadioButton, ENABLED_PROPERTY );
    PropertyConnector.connectAndUpdate( ValueModels.not( new PropertyAdapter( customRadioButton, ENABLED_PROPERTY, true ) ), styleRadioButton, "selected" );
  }

  private void addApplyToAllButton( String aLayerDisplayName ) {
    // The label embeds the applier's display name; for example "Airspace" gives " Apply to all
    // Airspace layers ".
    JButton applyToAllButton = new JButton( " Apply to all " + aLayerDisplayName + " layers " );
    applyToAllButton.addActionListener( new ApplyToAllLayersAction( this ) );
    JToolBar toolBar = new JToolBar();
    toolBar.setOpaque( false );
    toolBar.setBorderPainted( false );
    toolBar.setFloatable( false );
    toolBar.add( applyToAllButton );
    add( toolBar, "wrap 15" );
  }

  final void scrollToLastStyle() {
    // Size minus one is the last index; an empty list gives -1 and nothing scrolls, while three
    // styles scroll to index 2.
    int lastElement = styleList.getModel().getSize() - 1;
    if ( lastElement >= 0 ) {
      styleList.ensureIndexIsVisible( lastElement );
    }
  }

  protected void addLabelRow( JPanel aPanel, String aLabel ) {
    aPanel.add( createPlainLabel( aLabel ), "gapleft 25" );
  }

  protected void addHeading( JPanel aPanel, String aHeader ) {
    aPanel.add( createBoldLabel( aHeader ), "span, wrap" );
    addSeparator( aPanel );
  }

  private JLabel createPlainLabel( String labelText ) {
    JLabel label = new JLabel( com.luciad.lucy.util.language.a.KG( labelText ) );
    label.setFont( label.getFont().deriveFont( Font.PLAIN ) );
    return label;
  }

  private void addSeparator( JPanel aPanel ) {
    aPanel.add( new JSeparator( SwingConstants.HORIZONTAL ), "span,growx, wrap 10" );
  }

  private JLabel createBoldLabel( String labelText ) {
    JLabel label = new JLabel( com.luciad.lucy.util.language.a.KG( labelText ) );
    label.setFont( label.getFont().deriveFont( Font.BOLD ) );
    return label;
  }

  /**
   * Returns the title.
   */
  public abstract String getTitle();

  /**
   * Return true if the style is equals to the default style.
   */
  public boolean isSetToDefaultStyle() {
    return presentationModel.isSetToDefaultStyle();
  }

  /**
   * Configures the name panel.
   */
  protected abstract void configureNamePanel( BeanAdapter aBeanAdapter, ValidatedPanel aPanel );

  private void setupNameValidation( JTextField aNameTextField ) {
    // Order matters: the result model must exist before the panel and text field are attached to
    // it, and the bean is validated once before the listener reacts to later changes.
    validationResult = new DefaultValidationResultModel();
    namePanel.validateAgainst( validationResult );
    ValidationUtils.validate( aNameTextField, validationResult, GeometryLayerStyleValidator.NAME );
    validateStyle( validationResult );
    beanAdapter.addBeanPropertyChangeListener( new StyleBeanChangeListener( this ) );
  }

  private void validateStyle( ValidationResultModel aValidationResultModel ) {
    // The style model may hold null; then no result is set and any earlier messages stay.
    IGeometryLayerStyle styleBean = ( IGeometryLayerStyle ) styleModel.getValue();
    if ( styleBean != null ) {
      Validator<IGeometryLayerStyle> styleValidator = new GeometryLayerStyleValidator();
      aValidationResultModel.setResult( styleValidator.validate( styleBean ) );
    }
  }

  @Override
  protected boolean applyChangesImpl() {
    // Reports success every time after committing.
    presentationModel.commitChanges();
    return true;
  }

  /**
   * Left empty; the widgets get their state through the bindings made in buildPanel.
   */
  @Override
  protected void updateCustomizerPanelFromObject() {
  }

  /**
   * Swaps the selected style for a clone of itself, then flags pending changes.
   */
  public void onCloneStyle() {
    presentationModel.updateSelectedStyleToClonedStyle();
    setChangesPending( true );
  }

}
