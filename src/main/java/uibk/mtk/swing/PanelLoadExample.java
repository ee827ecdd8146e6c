/*
 * A titled row with a combo box of items and a button. items, inputs and actions are parallel
 * arrays indexed by the chosen entry, and inputs[i] holds one text per field. Pressing the button
 * copies the chosen inputs into the fields and then runs the chosen action with its item name.
 */
package uibk.mtk.swing;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import uibk.mtk.swing.base.TitledPanel;

/**
 * Auswahl unter mehreren Eintraegen; der Knopf fuellt die Textfelder mit den Eingaben des
 * gewaehlten Eintrags und fuehrt dessen Aktion aus.
 */
public class PanelLoadExample extends TitledPanel implements ActionListener {

	/** Aktion zu einem Eintrag. */
	public interface LoadAction {
		void execute(String item);
	}

	private String[] items;
	private JTextField[] fields;
	private String[][] inputs;
	private LoadAction[] actions;
	private JComboBox<String> chooser;

	public PanelLoadExample(String title, String buttontext, String[] items, JTextField[] fields,
			String[][] inputs, LoadAction[] actions) {
		super(title);
		this.items = items;
		this.fields = fields;
		this.inputs = inputs;
		this.actions = actions;

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(2000, 70));
		chooser = new JComboBox<String>(items);
		JButton button = new JButton(buttontext);
		button.addActionListener(this);
		add(chooser, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		// The button is added second, so it is component 1 of this panel.
		add(button, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
	}

	public void actionPerformed(ActionEvent ev) {
		int i = chooser.getSelectedIndex();
		// The fields are filled before the action runs, so the action reads the new texts.
		for (int j = 0; j < fields.length; j++)
			fields[j].setText(inputs[i][j]);
		actions[i].execute(items[i]);
	}
}
