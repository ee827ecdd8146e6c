/*
 * Represents a circular arc, given by center, radius, start angle argstart and sweep offset in
 * radians, that can be mapped by a complex function. getComplex gives the point at angle t, and
 * getIterator hands sampling with n points to CircleSectorIterator. basicdraw and
 * highlightcontains compute the same pixel semi-axes, so the hit test follows the drawn outline. A
 * click must lie near the ellipse outline and, unless the arc is a full circle, outside the angle
 * interval the arc leaves out.
 */
package uibk.applets.complex2d.objects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Complex;
import uibk.mtk.math.Interval;
import uibk.mtk.util.CircleSectorIterator;
import uibk.mtk.util.ObjectIterator;

public class MappableCircleSector extends MappableObject {
	Punkt2D center = new Punkt2D();
	double radius = 1.0;
	double argstart = 0;
	/**
	 * Sweep angle in radians, limited to the range 0 to 2π by the constructor.
	 */
	double offset;

	/**
	 * t is an angle in radians from the positive x-axis; with center (0,0), radius 2 and t=π/2 the
	 * result is (0,2).
	 */
	public Complex getComplex(double t) {
		double x = center.x + radius * Math.cos(t);
		double y = center.y + radius * Math.sin(t);
		return new Complex(x, y);
	}

	public MappableCircleSector(double x, double y, double r, double argmin,
			double offset) {
		// Rejects start or sweep angles outside 0 to 2π and negative radii.
		if ((argmin < 0) || (argmin > (2 * Math.PI)) || (offset < 0)
				|| (offset > (2 * Math.PI)) || (r < 0))
			throw new IllegalArgumentException("");
		center.x = x;
		center.y = y;
		radius = r;
		argstart = argmin;
		this.offset = offset;
	}

	/**
	 * Returns the angle of (x,y) around the center in [0,2π). acos only covers [0,π], so points
	 * below the center are reflected: (0,-1) around (0,0) gives π/2, which becomes 3π/2. A point
	 * exactly at the center gives 0/0 and therefore NaN.
	 */
	private double getphi(double x, double y) {
		double dirx = x - center.x;
		double diry = y - center.y;

		double phi = Math.acos(dirx / Math.sqrt(dirx * dirx + diry * diry));
		// Unterhalb des Mittelpunkts liegt der Winkel zwischen Pi und 2 Pi
		if (y < center.y)
			return (2 * Math.PI) - phi;
		return phi;
	}

	public boolean highlightcontains(int x, int y) {
		boolean distancepassed = false;
		boolean argumentpassed = false;
		Point c = scene2d.project(center);
		int rx = Math.abs(scene2d.xToPixel(c.x + radius)
				- scene2d.xToPixel(c.x));
		int ry = Math.abs(scene2d.yToPixel(c.y + radius)
				- scene2d.yToPixel(c.y));
		// groessere als Hauptachse
		double a = (rx >= ry) ? rx : ry;
		double b = (rx >= ry) ? ry : rx;
		// Exzentrizitaet
		double e = Math.sqrt(a * a - b * b);
		double f1x = (rx >= ry) ? c.x + e : c.x;
		double f1y = (rx >= ry) ? c.y : c.y + e;

		double f2x = (rx >= ry) ? c.x - e : c.x;
		double f2y = (rx >= ry) ? c.y : c.y - e;
		// Auf der Ellipse gilt d1 + d2 = 2a
		double d1 = Math.sqrt((f1x - x) * (f1x - x) + (f1y - y) * (f1y - y));
		double d2 = Math.sqrt((f2x - x) * (f2x - x) + (f2y - y) * (f2y - y));
		// The click counts as on the outline when the focal distance sum differs from 2a by at
		// most highlightradius pixels.
		if (Math.abs(d1 + d2 - 2 * a) <= highlightradius) {
			distancepassed = true;
		}
		// Pruefen, ob der Winkel im ueberstrichenen Bereich liegt
		if (offset == 2 * Math.PI) {
			argumentpassed = true;
		} else {
			double wx = scene2d.pixelToX(x);
			double wy = scene2d.pixelToY(y);
			// Converted to degrees because notCovered builds its interval in degrees.
			double phi = getphi(wx, wy) * 360 / (2 * Math.PI);
			if (!notCovered().contains(phi))
				argumentpassed = true;
		}
		// Testen ist der Hit richtig
		if (distancepassed && argumentpassed)
			return true;
		return false;
	}

	/**
	 * Builds the interval from the end angle back to the start angle, in degrees, with the end
	 * angle wrapped past 2π. For argstart=3π/2 and offset=π the end is π/2, so the interval is 90
	 * to 270, the half the arc does not sweep.
	 */
	private Interval notCovered() {
		// Achtung: radiant messen
		double argmax = argstart + offset;
		if (argmax > (2 * Math.PI))
			argmax = argmax - (2 * Math.PI);
		return new Interval(argmax * 360 / (2 * Math.PI), argstart * 360
				/ (2 * Math.PI));
	}

	public ObjectIterator getIterator(int n) {
		return new CircleSectorIterator(center, argstart, offset, radius, n);
	}

	public void basicdraw(BufferedImage framebuffer, Graphics2D g2) {
		Point c = scene2d.project(center);
		int rx = Math.abs(scene2d.xToPixel(c.x + radius)
				- scene2d.xToPixel(c.x));
		int ry = Math.abs(scene2d.yToPixel(c.y + radius)
				- scene2d.yToPixel(c.y));
		// drawArc expects whole degrees, so the angles are converted and truncated to int.
		int amin = (int) (argstart * 360 / (2 * Math.PI));
		int aoffset = (int) (offset * 360 / (2 * Math.PI));
		g2.drawArc(c.x - rx, c.y - ry, 2 * rx, 2 * ry, amin, aoffset);

	}

}
