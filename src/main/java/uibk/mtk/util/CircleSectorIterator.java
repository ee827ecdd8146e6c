/*
 * Produces points on a circular arc around a center, from argstart to argstart+extent in radians.
 * ObjectIterator does the parameter stepping.
 */
package uibk.mtk.util;

import uibk.mtk.geom.Punkt2D;

public class CircleSectorIterator extends ObjectIterator {
	private double radius;

	private Punkt2D center;

	public CircleSectorIterator(Punkt2D center, double argstart, double extent, double radius, int n) {
		super(argstart, argstart + extent, n);
		this.center = new Punkt2D();
		this.radius = radius;
		// Copies the caller's point into a separate object.
		this.center.setLocation(center);
	}

	protected Object getObjectAt(double t) {
		// Center (1,2), radius 3, t=0 gives (4,2).
		double x = center.x + radius * Math.cos(t);
		double y = center.y + radius * Math.sin(t);
		return new Punkt2D(x, y);
	}
}
