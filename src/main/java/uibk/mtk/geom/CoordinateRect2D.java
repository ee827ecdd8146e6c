/*
 * A plain rectangle of four public bounds with range, containment and union helpers; nothing keeps
 * a minimum below its maximum.
 */
package uibk.mtk.geom;

/**
 * Achsenparalleles Rechteck in Weltkoordinaten.
 */
public class CoordinateRect2D {

	public double xmin, xmax, ymin, ymax;

	public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public double getXRange() {
		return xmax - xmin;
	}

	public double getYRange() {
		return ymax - ymin;
	}

	public boolean contains(CoordinateRect2D r) {
		// Boundaries count as inside, so every rectangle contains itself.
		return r.xmin >= xmin && r.xmax <= xmax && r.ymin >= ymin && r.ymax <= ymax;
	}

	/** Kleinstes Rechteck, das beide enthaelt. */
	public CoordinateRect2D combine(CoordinateRect2D r) {
		return new CoordinateRect2D(Math.min(xmin, r.xmin), Math.max(xmax, r.xmax),
				Math.min(ymin, r.ymin), Math.max(ymax, r.ymax));
	}
}
