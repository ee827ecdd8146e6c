package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Ein Objekt, das ein MathPanel2D in seiner Szene zeichnet.
 */
public abstract class Drawable2D {

	/** Die Szene des Panels, von <code>MathPanel2D.add</code> gesetzt. */
	protected Scene2D scene2d;

	/**
	 * Subclasses set this colour on the shared Graphics2D before drawing.
	 */
	protected Color color = Color.black;

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * This is called on every paint with the panel's shared Graphics2D. Until MathPanel2D.add has
	 * run, scene2d is null.
	 */
	public abstract void draw(BufferedImage framebuffer, Graphics2D g2);
}
