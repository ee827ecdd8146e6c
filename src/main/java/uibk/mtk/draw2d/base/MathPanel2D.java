/*
 * A Swing panel that keeps an ordered list of drawables sharing one Scene2D, paints them into an
 * offscreen image, and can highlight one Highlightable under the mouse and show a coloured status
 * message. add hands each object the panel's scene before storing it, so objects must be added
 * here before they are drawn. The mouse listener sets highlighted and asks for a repaint.
 * paintComponent then draws all objects, the highlight on top and the wrapped message last, and
 * copies the image to the screen.
 */
package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import uibk.mtk.draw2d.util.MiscDrawing2D;
import uibk.mtk.lang.Highlightable;

/**
 * Zeichenflaeche: zeichnet ihre Objekte in der Reihenfolge des Hinzufuegens, darueber das
 * hervorgehobene Objekt und die letzte Meldung.
 */
public class MathPanel2D extends JPanel {

	/**
	 * Drawing order and hit-test order: earlier objects are painted first and also win the mouse
	 * search.
	 */
	private Vector<Drawable2D> objects = new Vector<Drawable2D>();

	private Scene2D scene2d = new Scene2D(this);

	/** Das Objekt unter dem Mauszeiger oder null. */
	protected Highlightable highlighted;

	private boolean highlighting = false;

	/** Letzte Meldung und ihre Hintergrundfarbe. */
	private String message;

	private Color messagecolor;

	/**
	 * The message colour is stored as one of these instances, so the kind of the last message can
	 * be told by comparing with ==.
	 */
	static final Color SUCCESS = new Color(200, 255, 200), ERROR = new Color(255, 190, 190),
			INFO = new Color(240, 240, 240);

	public MathPanel2D() {
		setBackground(Color.white);
		// Laeuft vor den Listenern der Unterklassen, die das Ergebnis lesen
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent ev) {
				// With highlighting off, the current highlighted object stays as it is.
				if (!highlighting)
					return;
				Highlightable found = null;
				// The first Highlightable in insertion order that contains the pixel wins, even if
				// a later object is painted over it.
				for (Drawable2D object : objects) {
					if (object instanceof Highlightable
							&& ((Highlightable) object).highlightcontains(ev.getX(), ev.getY())) {
						found = (Highlightable) object;
						break;
					}
				}
				// Repaints only when the hit changes, so moving within one object or over empty
				// space causes no redraw.
				if (found != highlighted) {
					highlighted = found;
					repaint();
				}
			}
		});
	}

	/**
	 * Sets the shared scene before storing the object; an object drawn without passing through
	 * here keeps a null scene.
	 */
	public void add(Drawable2D object) {
		object.scene2d = scene2d;
		objects.add(object);
	}

	/** Entfernt alle Objekte der Klasse c. */
	public void delete(Class c) {
		Iterator<Drawable2D> it = objects.iterator();
		while (it.hasNext()) {
			Drawable2D object = it.next();
			if (c.isInstance(object)) {
				it.remove();
				// Drops the highlight as well, so a removed object is not remembered as
				// highlighted.
				if (object == highlighted)
					highlighted = null;
			}
		}
		repaint();
	}

	/** Die Objekte der Klasse c. */
	public Iterator get(Class c) {
		// Returns an iterator over a new vector, so callers may add or delete objects while
		// iterating.
		Vector<Drawable2D> result = new Vector<Drawable2D>();
		for (Drawable2D object : objects)
			if (c.isInstance(object))
				result.add(object);
		return result.iterator();
	}

	public Scene2D getScene2d() {
		return scene2d;
	}

	public void enableHighLighting(boolean enable) {
		highlighting = enable;
	}

	public Highlightable getHighLighted() {
		return highlighted;
	}

	public void setHighlightable(Highlightable object) {
		// Does not repaint; the new highlight appears at the next paint, and only if the object is
		// among this panel's objects.
		highlighted = object;
	}

	private void showMessage(String text, Color background) {
		// There is only one message at a time; this replaces the previous one.
		message = text;
		messagecolor = background;
		repaint();
	}

	public void report(String text) {
		showMessage(text, INFO);
	}

	public void reportSuccess(String text) {
		showMessage(text, SUCCESS);
	}

	public void reportError(String text) {
		showMessage(text, ERROR);
	}

	public void reportError(Exception ex) {
		reportError(ex.getMessage());
	}

	public void reportError(String text, Exception ex) {
		reportError(text + ": " + ex.getMessage());
	}

	/** Die Meldung unten links, auf Zeilen in der Breite des Panels umbrochen. */
	private void drawMessage(Graphics2D g2, int w, int h) {
		FontMetrics metrics = g2.getFontMetrics();
		Vector<String> lines = new Vector<String>();
		String line = "";
		// Greedy wrapping at spaces: a word starts a new line when the current line plus the word
		// would exceed w - 10 pixels, and a single word wider than that still gets a line of its
		// own.
		for (String word : message.split(" ")) {
			if (!line.isEmpty() && metrics.stringWidth(line + " " + word) > w - 10) {
				lines.add(line);
				line = word;
			} else
				line = line.isEmpty() ? word : line + " " + word;
		}
		lines.add(line);
		// Places the first line so that the last one ends 6 pixels above the bottom; with 3 lines
		// of height 15 the first baseline is h - 36.
		int y = h - 6 - (lines.size() - 1) * metrics.getHeight();
		for (String text : lines) {
			MiscDrawing2D.drawLabel(g2, new Point(4, y), text, messagecolor, Color.black);
			y += metrics.getHeight();
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int w = getWidth();
		int h = getHeight();
		// A BufferedImage cannot have a zero size, so a panel that is not yet laid out draws
		// nothing.
		if (w <= 0 || h <= 0)
			return;
		// Everything is drawn into this image first and then copied to the screen in one step.
		BufferedImage framebuffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = framebuffer.createGraphics();
		g2.setColor(getBackground());
		g2.fillRect(0, 0, w, h);
		for (Drawable2D object : objects)
			object.draw(framebuffer, g2);
		// Nur ein Objekt dieses Panels wird hervorgehoben
		if (highlighted != null && objects.contains(highlighted))
			highlighted.highlight(framebuffer, g2);
		// Drawn after the objects and the highlight so that it stays readable over them.
		if (message != null)
			drawMessage(g2, w, h);
		g2.dispose();
		g.drawImage(framebuffer, 0, 0, null);
	}
}
