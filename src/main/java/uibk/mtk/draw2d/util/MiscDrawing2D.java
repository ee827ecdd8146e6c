package uibk.mtk.draw2d.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.geom.Vector2D;
import uibk.mtk.util.Grid2D;

/**
 * Static helpers that draw arrows, circles, grids, stars and labels in integer device coordinates.
 */
public final class MiscDrawing2D {

    private MiscDrawing2D() {
    }

    public static void drawArrow(Graphics2D g2, Punkt2D base, Punkt2D head, int lengtharrowhead, int offsetwings) {
        // Equal or non-real endpoints have no direction, so nothing is drawn.
        if (base.equals(head) || !base.isReal() || !head.isReal()) {
            return;
        }

        Vector2D dir = base.sub(head).toVector();
        dir.normalize();

        // Normalizing can still give NaN, infinite or zero components; any of these would place
        // the wings at invalid points.
        if (Double.isNaN(dir.x) || Double.isInfinite(dir.x) || Double.isNaN(dir.y) || Double.isInfinite(dir.y)) {
            return;
        }
        if (dir.x == 0. && dir.y == 0.) {
            return;
        }

        // dir points from head back toward base, so adding it moves the wing base onto the shaft;
        // n is perpendicular and spreads the two wings symmetrically.
        Punkt2D n = dir.normaldir();
        dir.scaleself(lengtharrowhead);
        n.scaleself(offsetwings);

        /** the base of the arrowhead */
        Punkt2D s = head.add(dir);
        Punkt2D left = s.add(n);
        Punkt2D right = s.add(Punkt2D.inverse(n));

        g2.drawLine((int) base.x, (int) base.y, (int) head.x, (int) head.y);
        g2.drawLine((int) left.x, (int) left.y, (int) head.x, (int) head.y);
        g2.drawLine((int) right.x, (int) right.y, (int) head.x, (int) head.y);
    }

    public static void drawCircle(Graphics2D g2, int x, int y, int radius) {
        // drawOval covers width+1 pixels, so width 2*radius spans x-radius through x+radius
        // inclusive like fillCircle; e.g. radius 3 gives a 7-pixel box.
        g2.drawOval(x - radius, y - radius, 2 * radius, 2 * radius);
    }

    public static void fillCircle(Graphics2D g2, int x, int y, int radius) {
        g2.fillOval(x - radius, y - radius, 2 * radius + 1, 2 * radius + 1);
    }

    public static void drawgrid(Graphics2D g2, int xmin, int xmax, int ymin, int ymax, int nx, int ny) {
        Punkt2D[][] grid = Grid2D.createGrid2D(xmin, xmax, ymin, ymax, nx, ny);
        Punkt2D r, s;
        // Index i runs over nx columns and j over ny rows; this pass joins vertical neighbours and
        // the next pass joins horizontal ones, so each needs at least one fewer index.
        for (int i = 0; i < nx; ++i) {
            for (int j = 0; j < ny - 1; ++j) {
                r = grid[i][j];
                s = grid[i][j + 1];
                g2.drawLine((int) r.x, (int) r.y, (int) s.x, (int) s.y);
            }
        }
        for (int i = 0; i < nx - 1; ++i) {
            for (int j = 0; j < ny; ++j) {
                r = grid[i][j];
                s = grid[i + 1][j];
                g2.drawLine((int) r.x, (int) r.y, (int) s.x, (int) s.y);
            }
        }
    }

    /** draw a star of given radius */
    public static void drawStar(Graphics2D g2, Point p, int radius) {
        int rhalf = radius / 2;
        g2.drawLine(p.x - rhalf, p.y, p.x + rhalf, p.y);
        g2.drawLine(p.x, p.y - rhalf, p.x, p.y + rhalf);
        g2.drawLine(p.x - rhalf, p.y - rhalf, p.x + rhalf, p.y + rhalf);
        g2.drawLine(p.x - rhalf, p.y + rhalf, p.x + rhalf, p.y - rhalf);
    }

    /**
     * draws a label at the position pos.
     * 
     * @param g2
     *            a Graphics2D object
     * @param pos
     *            the position of the text-label
     * @param label
     *            the text-label
     * @param background
     *            the background color for the frame of the label
     * @param fontcolor
     *            the color the label is written in.
     */
    public static void drawLabel(Graphics2D g2, Point pos, String label, Color background, Color fontcolor) {
        Color old = g2.getColor();
        FontMetrics metrics = g2.getFontMetrics();
        Rectangle2D rect = metrics.getStringBounds(label, g2);
        // Pads the frame 2 pixels left and right of the text; y rises by the text height from the
        // baseline, less 2 pixels.
        int w = (int) rect.getWidth() + 4;
        int h = (int) rect.getHeight();
        int x = pos.x - 2;
        int y = pos.y - (int) rect.getHeight() + 2;
        g2.setColor(background);
        g2.fillRect(x, y, w, h);
        g2.setColor(Color.black);
        g2.drawRect(x, y, w, h);
        g2.setColor(fontcolor);
        g2.drawString(label, pos.x, pos.y);
        // Restores the caller's colour, which is changed three times above.
        g2.setColor(old);
    }
}
