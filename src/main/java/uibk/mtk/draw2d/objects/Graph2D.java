/*
 * Stores a polyline of world points and draws it with its own stroke through the scene's pixel
 * mapping; a null entry splits the line into separate pieces, and both getLimits and draw skip
 * nulls.
 */
package uibk.mtk.draw2d.objects;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Polygonzug; ein Punkt null unterbricht ihn (Singularitaet).
 */
public class Graph2D extends Drawable2D {

	protected Vector<Punkt2D> points = new Vector<Punkt2D>();

	private Stroke stroke = new BasicStroke(1.0f);

	public void addPoint(Punkt2D p) {
		points.add(p);
	}

	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}

	/** Das kleinste Rechteck um alle Punkte. */
	public CoordinateRect2D getLimits() {
		CoordinateRect2D rect = null;
		for (Punkt2D p : points) {
			if (p == null)
				continue;
			// Each point starts as a zero-size rectangle, and combine grows the running rectangle
			// around it.
			CoordinateRect2D r = new CoordinateRect2D(p.x, p.x, p.y, p.y);
			rect = (rect == null) ? r : rect.combine(r);
		}
		// Ohne endlichen Punkt gibt es keine Grenzen
		if (rect == null)
			throw new IllegalStateException();
		return rect;
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2) {
		Stroke oldstroke = g2.getStroke();
		g2.setStroke(stroke);
		g2.setColor(color);
		// Each segment joins neighbours i and i+1, so with points A, null, B no segment is drawn,
		// and fewer than two points draw nothing.
		for (int i = 0; i < points.size() - 1; i++) {
			Punkt2D start = points.elementAt(i);
			Punkt2D end = points.elementAt(i + 1);
			if (start == null || end == null)
				continue;
			g2.drawLine(scene2d.xToPixel(start.x), scene2d.yToPixel(start.y),
					scene2d.xToPixel(end.x), scene2d.yToPixel(end.y));
		}
		// Restores the caller's stroke so that later objects are not drawn with this one.
		g2.setStroke(oldstroke);
	}
}
