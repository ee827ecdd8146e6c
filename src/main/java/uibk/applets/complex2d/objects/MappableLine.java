/*
 * Represents a straight segment between two points that can be mapped by a complex function. It
 * provides a pixel-distance hit test, a Line2DIterator with n samples for mapping, a parametric
 * point for singularity checks, and a single drawLine.
 */
package uibk.applets.complex2d.objects;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import uibk.mtk.geom.GeomUtil;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Complex;
import uibk.mtk.util.Line2DIterator;
import uibk.mtk.util.ObjectIterator;

public class MappableLine extends MappableObject {

	protected Punkt2D p1 = new Punkt2D();
	protected Punkt2D p2 = new Punkt2D();

	public MappableLine(Punkt2D p1, Punkt2D p2) {
		this.p1.setLocation(p1);
		this.p2.setLocation(p2);
	}

	public boolean highlightcontains(int x, int y) {
		double p1x = scene2d.xToPixel(p1.x);
		double p1y = scene2d.yToPixel(p1.y);
		double p2x = scene2d.xToPixel(p2.x);
		double p2y = scene2d.yToPixel(p2.y);
		// The result is compared with the squared highlight radius; with highlightradius 4 the
		// bound is 16.
		double distquad = GeomUtil.distPointLine(x, y, p1x, p1y, p2x, p2y);
		if (distquad <= highlightradius * highlightradius)
			return true;
		return false;
	}

	public ObjectIterator getIterator(int n) {
		return new Line2DIterator(p1, p2, n);
	}

	/**
	 * t=1 gives p1 and t=0 gives p2; for p1=(0,0), p2=(2,4) and t=0.25 the point is (1.5,3).
	 */
	public Complex getComplex(double t) {
		double r = p1.x * t + (1 - t) * p2.x;
		double s = p1.y * t + (1 - t) * p2.y;
		return new Complex(r, s);
	}

	public void basicdraw(BufferedImage framebuffer, Graphics2D g2) {
		int x1 = scene2d.xToPixel(p1.x);
		int y1 = scene2d.yToPixel(p1.y);
		int x2 = scene2d.xToPixel(p2.x);
		int y2 = scene2d.yToPixel(p2.y);
		g2.drawLine(x1, y1, x2, y2);
	}

}
