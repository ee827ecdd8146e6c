package uibk.mtk.lang;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Ein Objekt, das unter dem Mauszeiger hervorgehoben werden kann.
 */
public interface Highlightable {

	/**
	 * The panel calls this after all objects, so the highlight paints over them.
	 */
	void highlight(BufferedImage framebuffer, Graphics2D g2);

	/** Trifft der Pixel (x,y) das Objekt? */
	boolean highlightcontains(int x, int y);

	/**
	 * Only the colour is stored here; whether the highlight uses it depends on the implementation.
	 */
	void setHighLightColor(Color color);

	Color getHighLightColor();
}
