/*
 * Builds sets of MappableLine and MappableCircleSector figures (a house outline, a rectangular
 * grid, a polar net, and a polar net with a radial gap) and adds each one to the MathPanelSource
 * given to the constructor. The two enable flags are read when each figure is created, so they
 * must be set before a create call to affect that call's figures. The house and both polar methods
 * also reset the scene limits while adjustcoords is true; createGrid never does.
 */
package uibk.applets.complex2d.objects;

import java.awt.Color;

import uibk.applets.complex2d.MathPanelSource;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Interval;
import uibk.mtk.util.IntervalIterator;

public final class ObjectCreator
{

	MathPanelSource mathpanel;

	boolean advanced_highlighting;
	boolean check_singularities;

	/**
	 * Angular width in radians of the gap that createPolarCoordsCut leaves open at argcut; with
	 * 0.2 each cut circle sweeps 2*pi-0.2.
	 */
	static final double EPS = 0.2;

	public void enableAdvancedHighLighting(boolean enable)
	{
		advanced_highlighting = enable;
	}

	public void enableCheckSingularities(boolean enable)
	{
		check_singularities = enable;
	}

	static final Color COLOR1 = Color.red, COLOR2 = Color.blue;

	public ObjectCreator(MathPanelSource mathpanel)
	{
		this.mathpanel = mathpanel;
	}

	/**
	 * Starts true and no setter is shown, so createHouse and both polar methods rescale the scene
	 * to their figure.
	 */
	boolean adjustcoords = true;

	/**
	 * Every point is placed as a fraction of rect, giving a body 80% of the width and 50% of the
	 * height plus a roof of 30% of the height. For rect 0..10 in both axes, the walls run x 1..9
	 * and y 1.5..6.5, the roof peak is at (5, 9.5), and the door spans x 5.8..8.2 and y 1.5..3.17.
	 */
	public void createHouse(CoordinateRect2D rect)
	{
		double width = 0.8d * rect.getXRange();
		double height = 0.5d * rect.getYRange();
		double heightroof = 0.3d * rect.getYRange();
		double centerx = rect.xmin + (rect.getXRange() / 2d);
		double centery = rect.ymin + ((height + heightroof) / 2d);
		Punkt2D lowerleft = new Punkt2D(centerx - width / 2d,
				centery - height / 2d);
		Punkt2D upperleft = new Punkt2D(centerx - width / 2d,
				centery + height / 2d);
		Punkt2D lowerright = new Punkt2D(centerx + width / 2d,
				centery - height / 2d);
		Punkt2D upperright = new Punkt2D(centerx + width / 2d,
				centery + height / 2d);

		Punkt2D saddle = new Punkt2D(centerx, centery + height / 2d + heightroof);

		Punkt2D door_lowerleft = new Punkt2D(centerx + width / 10d, centery
				- height / 2d);
		Punkt2D door_upperleft = new Punkt2D(centerx + width / 10d, centery
				- height / 6d);

		Punkt2D door_lowerright = new Punkt2D(centerx
				+ (4d * width / 10d), centery - height / 2d);
		Punkt2D door_upperright = new Punkt2D(centerx
				+ (4d * width / 10d), centery - height / 6d);

		// Nine segments: four walls, two roof edges and three door sides; the door's bottom lies
		// on the floor line.
		Punkt2D[][] lines =
		{
		{ lowerleft, lowerright },
		{ lowerleft, upperleft },
		{ lowerright, upperright },
		{ upperleft, upperright },
		{ upperleft, saddle },
		{ upperright, saddle },
		{ door_lowerleft, door_upperleft },
		{ door_upperleft, door_upperright },
		{ door_lowerright, door_upperright } };

		for (int i = 0; i < lines.length; i++)
		{
			MappableLine line = new MappableLine(lines[i][0], lines[i][1]);
			line.enableAdvancedHighlight(advanced_highlighting);
			line.enableCheckSingularities(check_singularities);
			line.setColor(COLOR1);
			mathpanel.add(line);
		}
		if (adjustcoords)
		{
			mathpanel.getScene2d().setLimits(rect);
		}
	}

	/**
	 * Adds one vertical line in COLOR2 for each x value the iterator yields, then one horizontal
	 * line in COLOR1 for each y value; each line spans the full rect.
	 */
	public void createGrid(CoordinateRect2D rect, int gridx, int gridy)
	{
		double xmin = rect.xmin;
		double xmax = rect.xmax;
		double ymin = rect.ymin;
		double ymax = rect.ymax;

		IntervalIterator itx = new IntervalIterator(xmin, xmax, gridx);
		IntervalIterator ity = new IntervalIterator(ymin, ymax, gridy);

		while (itx.hasNext())
		{
			// next() is unboxed through a Double cast here, while the polar methods call
			// nextdouble().
			double x = (Double) itx.next();
			MappableLine line = new MappableLine(new Punkt2D(x, ymin),
					new Punkt2D(x, ymax));
			line.setColor(COLOR2);
			line.enableAdvancedHighlight(advanced_highlighting);
			line.enableCheckSingularities(check_singularities);
			mathpanel.add(line);
		}

		while (ity.hasNext())
		{
			double y = (Double) ity.next();
			MappableLine line = new MappableLine(new Punkt2D(xmin, y),
					new Punkt2D(xmax, y));
			line.setColor(COLOR1);
			line.enableAdvancedHighlight(advanced_highlighting);
			line.enableCheckSingularities(check_singularities);
			mathpanel.add(line);
		}
	}

	public void createPolarCoords(Punkt2D center, double argstart,
			double extend, Interval rint, int n)
	{
		// Requires a nonnegative real radius interval, argstart within [0, 2*pi] and extend at
		// most 2*pi; otherwise throws IllegalArgumentException without a message.
		if (rint.a < 0. || argstart > 2d * Math.PI || argstart < 0.
				|| extend > 2d * Math.PI || !rint.isRealInterval())
		{
			throw new IllegalArgumentException();
		}
		double rmax = rint.b;
		double rmin = rint.a;
		// smallest circle radius; a zero radius would be a degenerate circle
		double min;
		if (rmin == 0)
		{
			// For example, rmax 4 and n 4 start the circles at radius 1.
			min = rmax / n;
		}
		else
		{
			min = rmin;
		}
		// draw circles
		IntervalIterator it = new IntervalIterator(min, rmax, n);

		while (it.hasNext())
		{
			double r = it.nextdouble();
			MappableCircleSector sec = new MappableCircleSector(center.x,
					center.y, r, argstart, extend);
			sec.setColor(Color.red);
			sec.enableCheckSingularities(check_singularities);
			sec.enableAdvancedHighlight(advanced_highlighting);
			mathpanel.add(sec);
		}
		// Spokes are drawn only when the radius interval has length; with rmin == rmax they would
		// all be zero-length.
		if (rmax != rmin)
		{
			// draw lines
			double max;
			// On a full turn the last angle is pulled back by one step, because a spoke at
			// argstart+2*pi would lie on the one at argstart; argstart 0 with n 4 gives max
			// 1.5*pi.
			if (extend == 2d * Math.PI)
			{
				max = argstart + extend - extend / n;
			}
			else
			{
				max = argstart + extend;
			}
			it = new IntervalIterator(argstart, max, n);
			double phi;
			while (it.hasNext())
			{
				phi = it.nextdouble();
				// Spokes start at rmin rather than min, so they reach the center when rmin is 0.
				double x1 = center.x + rmin * Math.cos(phi);
				double y1 = center.y + rmin * Math.sin(phi);
				double x2 = center.x + rmax * Math.cos(phi);
				double y2 = center.y + rmax * Math.sin(phi);
				MappableLine line = new MappableLine(new Punkt2D(x1, y1),
						new Punkt2D(x2, y2));
				line.setColor(Color.blue);
				line.enableCheckSingularities(check_singularities);
				line.enableAdvancedHighlight(advanced_highlighting);
				mathpanel.add(line);
			}
		}
		if (adjustcoords)
		{
			// Limits form a square of half-width rmax around center.
			mathpanel.getScene2d().setLimits(center.x - rmax, center.x + rmax,
					center.y - rmax, center.y + rmax);
		}
	}

	public void createPolarCoordsCut(Punkt2D center, Interval radius,
			double radiuscut, double argcut, int n)
	{
		// radiuscut must lie inside radius and argcut within [0, 2*pi], otherwise
		// IllegalArgumentException is thrown.
		if (!radius.isRealInterval() || !radius.contains(radiuscut)
				|| argcut < 0. || argcut > 2d * Math.PI)
		{
			throw new IllegalArgumentException("");
		}
		double rmin = radius.a, rmax = radius.b;
		double offset = 2d * Math.PI - EPS;
		// Start angle of the sectors and the spokes, just past the gap
		double cutmin = argcut + EPS / 2;
		double min = rmin;
		if (rmin == 0)
		{
			// Here rmin is 0, so this equals rmax/n.
			min = radius.getLength() / n;
		}
		IntervalIterator it = new IntervalIterator(min, rmax, n);
		while (it.hasNext())
		{
			double r = it.nextdouble();
			// Circles inside radiuscut are drawn whole; from radiuscut outward they leave an
			// EPS-wide gap centred on argcut; the sector starts at argcut+EPS/2 modulo 2*pi.
			if (r < radiuscut)
			{
				MappableCircleSector sec = new MappableCircleSector(center.x,
						center.y, r, 0.d, 2d * Math.PI);
				sec.setColor(Color.red);
				sec.enableAdvancedHighlight(advanced_highlighting);
				sec.enableCheckSingularities(check_singularities);
				mathpanel.add(sec);
			}
			else
			{
				// For argcut 2*pi, cutmin is 2*pi+0.1, which the modulo reduces to 0.1.
				MappableCircleSector sec = new MappableCircleSector(center.x,
						center.y, r, cutmin % (2d * Math.PI), offset);
				sec.setColor(Color.red);
				sec.enableAdvancedHighlight(advanced_highlighting);
				sec.enableCheckSingularities(check_singularities);
				mathpanel.add(sec);
			}
		}
		// Spokes cover the same arc as the cut circles. For argcut 1 they run from 1.1 to about
		// 7.18, which is 0.9 modulo 2*pi, leaving the 0.2 gap free. cos and sin accept the
		// unreduced angle.
		double cutmax = cutmin + 2d * Math.PI - EPS;
		it = new IntervalIterator(cutmin, cutmax, n);
		double t;
		while (it.hasNext())
		{
			t = it.nextdouble();
			double x1 = center.x + rmin * Math.cos(t);
			double y1 = center.y + rmin * Math.sin(t);
			double x2 = center.x + rmax * Math.cos(t);
			double y2 = center.y + rmax * Math.sin(t);
			MappableLine line = new MappableLine(new Punkt2D(x1, y1),
					new Punkt2D(x2, y2));
			line.setColor(Color.blue);
			line.enableCheckSingularities(check_singularities);
			line.enableAdvancedHighlight(advanced_highlighting);
			mathpanel.add(line);
		}
		if (adjustcoords)
		{
			// Limits form the same square of half-width rmax as in createPolarCoords.
			mathpanel.getScene2d().setLimits(center.x - rmax, center.x + rmax,
					center.y - rmax, center.y + rmax);
		}
	}

}
