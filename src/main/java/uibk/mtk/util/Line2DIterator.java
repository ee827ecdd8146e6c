package uibk.mtk.util;

import uibk.mtk.geom.Punkt2D;

/**
 * 
 * linealer Iterator zwischen 2 Punkten.
 * 
 */
public class Line2DIterator extends ObjectIterator {
	private Punkt2D p1, p2;

	/**
	 * @param a
	 *            der erste Punkt der Interpolation (1.Wert der Interpolation)
	 * @param b
	 *            der zweite Punkt der Interpolation (n.Wert der Interpolation)
	 * @param n
	 *            Anzahl der Punkte, die interpoliert werden soll
	 */
	public Line2DIterator(Punkt2D a, Punkt2D b, int n) {
		super(n);
		// Both endpoints are held in Punkt2D objects of their own, not the caller's.
		p1 = new Punkt2D();
		p2 = new Punkt2D();

		p1.setLocation(a);
		p2.setLocation(b);
	}

	/**
	 * t gibt die Verschiebung Richtung b zurueck <br>
	 * (x,y) = t*p1.x+(1-t)*p2.x, t*p1.y+(1-t)*p2.y
	 * 
	 * @param t
	 *            Parameter 0<=t<=1
	 */
	protected Object getObjectAt(double t) {
		// Weights are reversed: t=1 gives a, t=0 gives b. Example: a=(0,0), b=(10,4), t=0.25 gives
		// (7.5,3).
		double r = p1.x * t + (1 - t) * p2.x;
		double s = p1.y * t + (1 - t) * p2.y;
		return new Punkt2D(r, s);
	}
}
