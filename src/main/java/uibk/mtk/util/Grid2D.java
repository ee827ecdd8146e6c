/*
 * Builds a gridx by gridy array of evenly spaced points covering a rectangle. It nests two
 * IntervalIterators and stores each point at the iterators' positions.
 */
package uibk.mtk.util;

import uibk.mtk.geom.Punkt2D;

public final class Grid2D {
	private Grid2D() {

	}

	public static Punkt2D[][] createGrid2D(double xmin, double xmax,
			double ymin, double ymax, int gridx, int gridy) {
		// Both ranges must be positive and each axis needs at least two points, else
		// IllegalArgumentException.
		if (xmax - xmin <= 0 || ymax - ymin <= 0 || gridx < 2 || gridy < 2)
			throw new IllegalArgumentException();
		Punkt2D[][] gridpoints = new Punkt2D[gridx][gridy];

		IntervalIterator xIt = new IntervalIterator(xmin, xmax, gridx);
		IntervalIterator yIt = new IntervalIterator(ymin, ymax, gridy);

		while (xIt.hasNext()) {
			double x = xIt.nextdouble();
			while (yIt.hasNext()) {
				double y = yIt.nextdouble();
				// getPos after nextdouble, minus one, is the array index.
				gridpoints[xIt.getPos() - 1][yIt.getPos() - 1] = new Punkt2D(x,
						y);
			}
			// Rewinds yIt so the inner loop runs again for the next x.
			yIt.reset();
		}
		return gridpoints;
	}
}
