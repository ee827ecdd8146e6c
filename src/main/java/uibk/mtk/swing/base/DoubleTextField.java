package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.parsing.Messages;
import uibk.mtk.math.parsing.Misc;

/**
 * Eingabefeld fuer eine reelle Zahl, auch als Ausdruck wie "pi/2".
 */
public class DoubleTextField extends JTextField {

	/** Grenzen, jeweils null fuer keine. */
	private Double min, max;

	private String name;

	private double value;

	public DoubleTextField(int columns, Double min, Double max, Double value, String name) {
		super(columns);
		this.min = min;
		this.max = max;
		this.name = name;
		if (value != null) {
			this.value = value.doubleValue();
			setText(value.toString());
		}
	}

	/** Liest den Text; danach liefert <code>getValue()</code> den Wert. */
	public void evaluateInput() throws InputException {
		double v = Misc.parseDouble(getText(), name);
		if (min != null && v < min.doubleValue())
			throw new InputException(name + ": " + Messages.getString("BelowMinimum") + min);
		if (max != null && v > max.doubleValue())
			throw new InputException(name + ": " + Messages.getString("AboveMaximum") + max);
		value = v;
	}

	public double getValue() {
		return value;
	}
}
