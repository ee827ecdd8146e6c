package uibk.mtk.draw2d.base;

import java.awt.Component;
import java.awt.Point;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Weltkoordinaten eines Panels und ihre Umrechnung in Pixel bei dessen aktueller Groesse; y waechst
 * nach oben.
 */
public class Scene2D {

	/**
	 * Only the panel's current size is read, on every conversion, so resizing needs no update
	 * call.
	 */
	private Component panel;

	/** Die zuletzt gesetzten Grenzen. */
	private CoordinateRect2D limits;

	/** Sichtbarer Bereich: die Grenzen, evtl. mit 0, plus Rand. */
	private double vxmin, vxmax, vymin, vymax;

	private double roundingpercent = 0.0;

	private boolean ensurezero = false;

	public Scene2D(Component panel) {
		this.panel = panel;
		// Calling reset here means limits is never null when update runs.
		reset();
	}

	public void setLimits(double xmin, double xmax, double ymin, double ymax) {
		limits = new CoordinateRect2D(xmin, xmax, ymin, ymax);
		// Every setter recomputes the visible range from limits, so the order of the settings does
		// not matter.
		update();
	}

	public void setLimits(CoordinateRect2D rect) {
		setLimits(rect.xmin, rect.xmax, rect.ymin, rect.ymax);
	}

	public CoordinateRect2D getCoordinates() {
		return limits;
	}

	/** Zurueck auf -1..1 auf beiden Achsen. */
	public void reset() {
		setLimits(-1.0, 1.0, -1.0, 1.0);
	}

	/** Der sichtbare Bereich ist auf jeder Seite um so viel Prozent groesser als die Grenzen. */
	public void setRoundingPercent(double percent) {
		roundingpercent = percent;
		update();
	}

	/** Solange eingeschaltet, enthaelt der sichtbare Bereich 0 auf beiden Achsen. */
	public void ensureZero(boolean enable) {
		ensurezero = enable;
		update();
	}

	private void update() {
		double[] x = view(limits.xmin, limits.xmax);
		double[] y = view(limits.ymin, limits.ymax);
		vxmin = x[0];
		vxmax = x[1];
		vymin = y[0];
		vymax = y[1];
	}

	/**
	 * For example, limits 2..3 with ensurezero become 0..3; at 10 percent the border is 0.3,
	 * giving -0.3..3.3.
	 */
	private double[] view(double min, double max) {
		if (ensurezero) {
			min = Math.min(min, 0.0);
			max = Math.max(max, 0.0);
		}
		// Ein Bereich der Breite 0 (Bild einer konstanten Funktion) wird um 1 verbreitert
		if (max - min == 0.0) {
			// Without this widening, xToPixel and yToPixel would divide by zero.
			min -= 1.0;
			max += 1.0;
		}
		// The border is a percentage of the range after 0 has been included and any widening
		// applied.
		double border = (max - min) * roundingpercent / 100.0;
		return new double[] { min - border, max + border };
	}

	private int width() {
		// Minus 1 maps the last pixel column exactly to vxmax. The floor of 1 avoids dividing by
		// zero before layout.
		return Math.max(panel.getWidth() - 1, 1);
	}

	private int height() {
		return Math.max(panel.getHeight() - 1, 1);
	}

	public Point project(Punkt2D p) {
		return new Point(xToPixel(p.x), yToPixel(p.y));
	}

	public int xToPixel(double x) {
		return (int) Math.round((x - vxmin) / (vxmax - vxmin) * width());
	}

	public int yToPixel(double y) {
		// y is flipped: vymax goes to row 0 and vymin to the bottom row.
		return (int) Math.round((vymax - y) / (vymax - vymin) * height());
	}

	public double pixelToX(int px) {
		// This is the inverse of xToPixel up to its rounding.
		return vxmin + px * (vxmax - vxmin) / width();
	}

	public double pixelToY(int py) {
		return vymax - py * (vymax - vymin) / height();
	}
}
