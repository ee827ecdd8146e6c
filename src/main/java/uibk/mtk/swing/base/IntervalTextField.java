package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;
import uibk.mtk.math.parsing.Misc;

/**
 * Eingabefeld fuer ein Intervall "[a,b]", jede Grenze ein reeller Ausdruck wie "2pi".
 */
public class IntervalTextField extends JTextField {

	private String name;

	/** Untere Grenze darf nicht ueber der oberen liegen. */
	private boolean ordered;

	public IntervalTextField(int columns, String name, boolean ordered) {
		super(columns);
		this.name = name;
		this.ordered = ordered;
	}

	public Interval getInterval() throws InputException {
		// The text is reread on every call. With ordered false, "[2,1]" gives a wrapped interval.
		return Misc.parseInterval(getText(), name, ordered);
	}
}
