package uibk.mtk.math;

/**
 * Abgeschlossenes Intervall [a,b]. Liegt a ueber b, laeuft es wie ein Winkelbereich ueber das
 * Ende hinaus und am Anfang weiter: es enthaelt dann alles ab a und alles bis b.
 */
public class Interval {

	public double a, b;

	public Interval(double a, double b) {
		this.a = a;
		this.b = b;
	}

	public boolean contains(double x) {
		if (a <= b)
			return a <= x && x <= b;
		// When a > b the interval wraps. For example, with a = 5 and b = 1 it contains 6 and 0.5
		// but not 3.
		return x >= a || x <= b;
	}

	public double getLength() {
		// This is simply b - a, so it is negative when a lies above b.
		return b - a;
	}

	/** Beide Grenzen endlich. */
	public boolean isRealInterval() {
		return Double.isFinite(a) && Double.isFinite(b);
	}

	public String toString() {
		return "[" + a + "," + b + "]";
	}
}
