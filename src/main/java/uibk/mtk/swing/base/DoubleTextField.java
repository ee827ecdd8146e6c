package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.parsing.Misc;

/**
 * Eingabefeld fuer eine reelle Zahl, auch als Ausdruck wie "pi/2".
 */
public class DoubleTextField extends JTextField {

	private String name;

	/**
	 * This is 0.0 until evaluateInput first succeeds. A failing call leaves the previous value.
	 */
	private double value;

	/** Alle Aufrufer uebergeben null fuer min, max und value. */
	public DoubleTextField(int columns, Double min, Double max, Double value, String name) {
		// min, max and value are not stored.
		super(columns);
		this.name = name;
	}

	/** Liest den Text; danach liefert <code>getValue()</code> den Wert. */
	public void evaluateInput() throws InputException {
		// name prefixes every error message, so it should be the label the user sees.
		value = Misc.parseDouble(getText(), name);
	}

	public double getValue() {
		return value;
	}
}
