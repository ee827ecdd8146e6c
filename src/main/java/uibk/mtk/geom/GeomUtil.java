package uibk.mtk.geom;

import java.awt.geom.Line2D;

public final class GeomUtil {

	private GeomUtil() {
	}

	/** Quadrat des Abstands von (x,y) zur Strecke von (x1,y1) nach (x2,y2). */
	public static double distPointLine(double x, double y, double x1, double y1, double x2, double y2) {
		// ptSegDistSq takes the segment first and the point last. The result is squared, so
		// compare it with a squared tolerance.
		return Line2D.ptSegDistSq(x1, y1, x2, y2, x, y);
	}
}
