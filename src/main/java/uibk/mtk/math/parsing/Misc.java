package uibk.mtk.math.parsing;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.InputException;
import uibk.mtk.math.Complex;
import uibk.mtk.math.Interval;
import uibk.mtk.parser.complexparser.Parser;

/**
 * Liest reelle Eingaben (Zahlen, Punkte, Intervalle) mit dem Formelparser, so dass auch "pi" oder
 * "2pi" erlaubt sind.
 */
public final class Misc {

	private Misc() {

	}

	/**
	 * There is one shared parser, which is why parseDouble is synchronized.
	 */
	private static Parser parser = new Parser();

	/**
	 * Liest einen reellen Ausdruck; <code>name</code> benennt das Eingabefeld in der Meldung.
	 */
	public synchronized static double parseDouble(String text, String name) throws InputException {

		Complex z;
		try {
			// Every failure is rethrown with the field name in front, so the message says which
			// input is wrong.
			z = parser.parseString(text).value();
		} catch (InputException | RuntimeException ex) {
			// RuntimeException: unbekannter Operator beim Auswerten
			throw new InputException(name + ": " + ex.getMessage());
		}
		// The imaginary part must be exactly 0, and NaN or infinite results such as 1/0 are
		// refused.
		if (z.getImag() != 0 || z.isNaN() || z.isInfinite())
			throw new InputException(name + ": " + Messages.getString("NotARealNumber"));
		return z.getReal();
	}

	/** Liest "(x,y)". */
	public static Punkt2D parsePunkt2D(String text, String name) throws InputException {

		// Both coordinates pass through parseDouble, so an expression such as "(1,pi/2)" is
		// accepted.
		double[] xy = parsePair(text, "(x,y)", name);
		return new Punkt2D(xy[0], xy[1]);
	}

	/** Liest "[a,b]"; mit <code>ordered</code> darf a nicht ueber b liegen. */
	public static Interval parseInterval(String text, String name, boolean ordered) throws InputException {

		double[] ab = parsePair(text, "[a,b]", name);
		// Without ordered, [2,1] is accepted and becomes a wrapped Interval.
		if (ordered && ab[0] > ab[1])
			throw new InputException(name + ": " + Messages.getString("LowerAboveUpper"));
		return new Interval(ab[0], ab[1]);
	}

	/**
	 * Liest zwei reelle Ausdruecke in der Form von <code>form</code>, z.B. "(x,y)": die Klammern
	 * aus form, dazwischen ein Komma ausserhalb innerer Klammern.
	 */
	private static double[] parsePair(String text, String form, String name) throws InputException {

		// The first and last characters are taken as the brackets and are not scanned for the
		// comma.
		String s = text.trim();
		int last = s.length() - 1;
		int comma = -1;
		int depth = 0;
		// Only round parentheses nest, and the scan stops at the first top-level comma. For
		// example, "[f(1,2),3]" splits at index 7. A second comma ends up in the second expression
		// and fails there.
		for (int i = 1; i < last && comma < 0; i++) {
			char c = s.charAt(i);
			if (c == '(')
				depth++;
			else if (c == ')')
				depth--;
			else if (c == ',' && depth == 0)
				comma = i;
		}
		// Text shorter than two characters has no comma, so the bracket checks never run on it.
		// charAt(4) is the closing bracket of a five-character form such as "(x,y)".
		if (comma < 0 || s.charAt(0) != form.charAt(0) || s.charAt(last) != form.charAt(4))
			throw new InputException(name + ": " + Messages.getString("ExpectedForm") + form);
		return new double[] { parseDouble(s.substring(1, comma), name),
				parseDouble(s.substring(comma + 1, last), name) };
	}
}
