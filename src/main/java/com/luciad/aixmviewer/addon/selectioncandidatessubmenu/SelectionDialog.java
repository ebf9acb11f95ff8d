/*
 * Shows every candidate in a modeless dialog as check boxes under bold headings, one heading per
 * group, with instructions and a Close button below. The constructor builds the scroll pane from
 * the candidate map, stacks separators, instructions and buttons vertically, and packs. Each check
 * box starts from its group's current selection state. Changes go straight back through
 * ObjectCheckBoxListener, so the dialog holds no selection state of its own.
 */
package com.luciad.aixmviewer.addon.selectioncandidatessubmenu;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.gui.swing.ad;
import com.luciad.lucy.gui.bj;
import com.luciad.view.s;
import com.luciad.aixmviewer.config.display.ReadableNames;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Modeless dialog which shows all selectable objects at the last mouse click.
 *
 */
class SelectionDialog extends JDialog {

	private static final String INSTRUCTIONS =
		" - Use the check boxes to select or deselect objects. Items \n" +
		"   are grouped per layer. \n" +
		" - You can select multiple objects. \n" +
		" - Alt-clicking on the map also brings up this dialog. ";

	public SelectionDialog(HashMap<s, List<ILcdDataObject>> allCandidates, Window aParent) {
		super(aParent, "Select", ModalityType.MODELESS);
		// Runs before pack, so the placement uses the dialog's unpacked size.
		setLocationRelativeTo(aParent);

		JScrollPane scrollPane = createScrollPane(allCandidates);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

		panel.add(new JSeparator(SwingConstants.HORIZONTAL));
		panel.add(createInstructionPane());
		panel.add(new JSeparator(SwingConstants.HORIZONTAL));
		panel.add(createButtonPanel());

		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		content.add(scrollPane, BorderLayout.CENTER);
		content.add(panel, BorderLayout.SOUTH);

		getContentPane().add(content);
		pack();
	}

	private JScrollPane createScrollPane(HashMap<s, List<ILcdDataObject>> aCandidates) {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		populatePanel(panel, aCandidates);

		// DialogScrollPane caps the visible height at 200 pixels; the 10-pixel unit increment sets
		// the step for arrow and wheel scrolling.
		JScrollPane scrollPane = new DialogScrollPane(this, panel);
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		return scrollPane;
	}

	/**
	 * Groups come in HashMap iteration order. Each heading and check box goes through the fb chain
	 * in display order, and populate is then called once with the panel.
	 */
	private void populatePanel(JPanel aPanel, HashMap<s, List<ILcdDataObject>> aCandidates) {
		bj fb = bj.eKw();
		for (s layer : aCandidates.keySet()) {
			JLabel header = new JLabel(layer.getLabel());
			// A top padding of 7 separates the groups; check boxes add 20 on the left to indent
			// under their heading.
			header.setBorder(BorderFactory.createEmptyBorder(7, 0, 0, 0));
			header.setFont(new Font(header.getFont().getName(), Font.BOLD, header.getFont().getSize()));
			fb.eKx().ba(header).eKy();
			for (ILcdDataObject object : aCandidates.get(layer)) {
				JCheckBox item = new JCheckBox(ReadableNames.getReadableNameFromAIXM5Feature(object));
				item.setBorder(BorderFactory.createEmptyBorder(7, 20, 0, 0));
				fb.eKx().ba(item).eKy();
				// Mirrors the current selection, so reopening the dialog shows earlier choices.
				item.setSelected(layer.isSelected(object));
				item.addActionListener(new ObjectCheckBoxListener(object, layer));
			}
		}
		fb.populate(aPanel);
	}

	private JComponent createInstructionPane() {
		// The option pane serves only to show INSTRUCTIONS with the information icon and its
		// standard layout.
		return new JOptionPane(INSTRUCTIONS, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new Object[0]);// no buttons
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));

		JButton close = new JButton();
		// Close disposes the dialog, leaving any selections made through the check boxes in place.
		close.setAction(new ad(new CloseAction(this, "Close")));

		// The glue before the button pushes it to the right edge.
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(close);
		return buttonPanel;
	}
}
