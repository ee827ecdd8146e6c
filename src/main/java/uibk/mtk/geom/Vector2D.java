package uibk.mtk.geom;

/**
 * Richtungsvektor der Ebene.
 */
public class Vector2D extends Punkt2D {

	public Vector2D(double x, double y) {
		super(x, y);
	}

	/** Bringt den Vektor selbst auf die Laenge 1. */
	public void normalize() {
		// A zero vector becomes NaN in both components, because 0 * Infinity is NaN.
		scaleself(1.0 / Math.sqrt(x * x + y * y));
	}

	/** Die dazu senkrechte Richtung (um 90 Grad gedreht). */
	public Vector2D normaldir() {
		// (x,y) becomes (-y,x), a counterclockwise turn with y pointing up. For example, (1,0)
		// becomes (0,1).
		return new Vector2D(-y, x);
	}
}
