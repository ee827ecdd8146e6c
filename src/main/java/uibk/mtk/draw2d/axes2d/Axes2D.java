package uibk.mtk.draw2d.axes2d;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.util.MiscDrawing2D;
import uibk.mtk.geom.Punkt2D;

/**
 * Reelle und imaginaere Achse der Szene mit nummerierten Teilstrichen; liegt 0 ausserhalb, laeuft
 * die Achse am naeheren Rand.
 */
public class Axes2D extends Drawable2D {

	private String captionx = "";

	private String captiony = "";

	/** Abstand der Achsen vom Rand, damit die Zahlen lesbar bleiben. */
	static final int MARGIN = 15;

	/** Etwa so viele Pixel zwischen zwei Teilstrichen. */
	static final int SPACING = 50;

	public void setCaptionXAxis(String caption) {
		captionx = caption;
	}

	public void setCaptionYAxis(String caption) {
		captiony = caption;
	}

	public void draw(BufferedImage framebuffer, Graphics2D g2) {
		int w = framebuffer.getWidth();
		int h = framebuffer.getHeight();
		// Clamping keeps each axis at least MARGIN pixels inside the image, so its numbers stay
		// readable even when 0 lies outside the view. For example, with w = 300 and 0 at pixel
		// -40, x0 becomes 15.
		int x0 = Math.max(MARGIN, Math.min(w - MARGIN, scene2d.xToPixel(0.0)));
		int y0 = Math.max(MARGIN, Math.min(h - MARGIN, scene2d.yToPixel(0.0)));
		g2.setColor(color);
		MiscDrawing2D.drawArrow(g2, new Punkt2D(0, y0), new Punkt2D(w - 1, y0), 8, 4);
		// Pixel y grows downward, so the arrow runs from the bottom row up to row 0 and its head
		// sits at the top.
		MiscDrawing2D.drawArrow(g2, new Punkt2D(x0, h - 1), new Punkt2D(x0, 0), 8, 4);

		// Teilstriche auf der reellen Achse ...
		for (double x : ticks(scene2d.pixelToX(0), scene2d.pixelToX(w - 1), w)) {
			// Ticks are placed with the scene's own projection, so they line up with the drawn
			// objects.
			int px = scene2d.xToPixel(x);
			g2.drawLine(px, y0 - 3, px, y0 + 3);
			g2.drawString(label(x), px + 2, y0 + 14);
		}
		// ... und auf der imaginaeren, ohne zweite 0
		for (double y : ticks(scene2d.pixelToY(h - 1), scene2d.pixelToY(0), h)) {
			int py = scene2d.yToPixel(y);
			g2.drawLine(x0 - 3, py, x0 + 3, py);
			// Zahlen auf der Seite mit mehr Platz
			if (y != 0) {
				// Only the vertical axis skips 0, so the origin is labelled once, by the
				// horizontal axis.
				String label = label(y);
				int width = g2.getFontMetrics().stringWidth(label);
				// When the axis lies in the right half, the label is set to the left of it,
				// shifted by its own width.
				g2.drawString(label, (x0 > w / 2) ? x0 - 5 - width : x0 + 5, py - 2);
			}
		}
		// The caption is right-aligned to the image edge, just above the horizontal axis.
		g2.drawString(captionx, w - g2.getFontMetrics().stringWidth(captionx) - 4, y0 - 6);
		g2.drawString(captiony, Math.max(2, x0 - g2.getFontMetrics().stringWidth(captiony) - 6), 12);
	}

	/**
	 * Vielfache von 1, 2 oder 5 mal einer Zehnerpotenz im Bereich von min bis max, etwa alle
	 * <code>SPACING</code> Pixel einer, wenn der Bereich <code>pixels</code> Pixel lang ist.
	 */
	static double[] ticks(double min, double max, int pixels) {
		// This is the world distance covered by SPACING pixels. For example, a range of 2 over 300
		// pixels gives raw 0.333, magnitude 0.1, r 3.33 and step 0.2.
		double raw = (max - min) * SPACING / pixels;
		double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
		double r = raw / magnitude;
		double step = ((r < 2) ? 1 : (r < 5) ? 2 : 5) * magnitude;
		double first = Math.ceil(min / step);
		// Ueber die Anzahl gezaehlt: bei sehr grossem first aendert first+1 den Wert nicht mehr
		int count = Math.max((int) (Math.floor(max / step) - first) + 1, 0);
		double[] ticks = new double[count];
		for (int i = 0; i < count; i++)
			ticks[i] = (first + i) * step;
		return ticks;
	}

	private static String label(double value) {
		// Going through float drops double noise such as 0.30000000000000004, and whole numbers
		// lose their ".0", so 2.0 prints as "2".
		String s = String.valueOf((float) value);
		return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
	}
}
