package uibk.mtk.util;

/**
 * Liefert n gleichverteilte Werte von a bis b (beide eingeschlossen).
 */
public class IntervalIterator extends ObjectIterator {

	public IntervalIterator(double a, double b, int n) {
		super(a, b, n);
	}

	protected Object getObjectAt(double t) {
		return Double.valueOf(t);
	}

	public double nextdouble() {
		// The cast holds because getObjectAt here always returns a Double.
		return ((Double) next()).doubleValue();
	}
}
