package uibk.mtk.geom;

import java.awt.geom.Point2D;

/**
 * Punkt der Ebene; x, y, setLocation und equals kommen von <code>Point2D.Double</code>.
 */
public class Punkt2D extends Point2D.Double {

	public Punkt2D() {
	}

	public Punkt2D(double x, double y) {
		super(x, y);
	}

	/** Beide Koordinaten endlich. */
	public boolean isReal() {
		// This is false for NaN as well as for either infinity.
		return java.lang.Double.isFinite(x) && java.lang.Double.isFinite(y);
	}

	/**
	 * add and sub return new points and leave this point unchanged, unlike scaleself.
	 */
	public Punkt2D add(Punkt2D p) {
		return new Punkt2D(x + p.x, y + p.y);
	}

	public Punkt2D sub(Punkt2D p) {
		return new Punkt2D(x - p.x, y - p.y);
	}

	public Vector2D toVector() {
		return new Vector2D(x, y);
	}

	/** Der am Ursprung gespiegelte Punkt. */
	public static Punkt2D inverse(Punkt2D p) {
		return new Punkt2D(-p.x, -p.y);
	}

	/** Skaliert diesen Punkt selbst. */
	public void scaleself(double s) {
		// This changes the point in place, so anyone holding a reference sees the change.
		x *= s;
		y *= s;
	}
}
