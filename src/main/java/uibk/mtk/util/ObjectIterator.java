package uibk.mtk.util;

/**
 * Durchlaeuft n gleichverteilte Parameterwerte t von a bis b (beide eingeschlossen) und liefert
 * zu jedem das Objekt <code>getObjectAt(t)</code>.
 */
public abstract class ObjectIterator {

	protected int n;

	private double a, b;

	/** Anzahl der schon geholten Werte. */
	private int pos;

	/** Parameter des zuletzt geholten Werts. */
	private double t;

	/** t laeuft von 1 (erster Wert) nach 0 (n-ter Wert). */
	public ObjectIterator(int n) {
		this(1.0, 0.0, n);
	}

	public ObjectIterator(double a, double b, int n) {
		this.a = a;
		this.b = b;
		this.n = n;
	}

	protected abstract Object getObjectAt(double t);

	public boolean hasNext() {
		return pos < n;
	}

	public Object next() {
		// For example, n = 5 on 0..1 gives 0, 0.25, 0.5, 0.75 and 1. With n = 1 only a comes back,
		// and with n = 0 hasNext is false from the start.
		double s = (n > 1) ? (double) pos / (n - 1) : 0.0;
		// so ergibt s=1 genau b
		t = (1.0 - s) * a + s * b;
		// next does not check hasNext; calls beyond n keep going past b.
		pos++;
		return getObjectAt(t);
	}

	public int numberOfElements() {
		return n;
	}

	public int getPos() {
		return pos;
	}

	public double getT() {
		return t;
	}

	public void reset() {
		// t keeps the last value, so getT still reports the parameter of the last value fetched.
		pos = 0;
	}
}
