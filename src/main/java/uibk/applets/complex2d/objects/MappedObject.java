/*
 * Holds the image of a mappable object as a polyline in the points list inherited from Graph2D,
 * where null entries mark breaks at singularities. highlight draws each segment whose two ends are
 * both non-null with a 4-pixel stroke, then draws the object normally on top. In advanced mode
 * each segment takes the next color from the source's color iterator. The highlight color comes
 * from the source object, and the image itself never reports a hit.
 */
package uibk.applets.complex2d.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.Highlightable;
import uibk.mtk.util.ColorIterator;

/**
 * Eigentlich handelt es sich um ein polygonartiges Objekt ziemlich komplizierter Gestalt
 * 
 */
public class MappedObject extends Graph2D implements Highlightable {
    /**
     * The source supplies the highlight color, the advanced-highlighting flag and the color
     * iterator.
     */
    protected MappableObject src;

    public MappedObject(MappableObject src) {
        this.src = src;
    }
    
    
    public void highlight(BufferedImage framebuffer, Graphics2D g2) {
        // Der Strich
        Stroke stroke = new BasicStroke(4);
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(stroke);
        g2.setColor(src.getHighLightColor());
        // The iterator is sized by the source's discretization count, and a color is taken only
        // for segments that are actually drawn.
        ColorIterator colit = src.getColorIterator();
        for (int i = 0; i < points.size() - 1; i++) {
            Punkt2D start = points.elementAt(i);
            Punkt2D end = points.elementAt(i + 1);

            // Wenn einer der Points singulaer ist, dann eben keine Linie
            // zeichnen
            if (start == null || end == null)
                continue;

            // Start und Endpunkt umrechnen
            int startx = scene2d.xToPixel(start.x);
            int starty = scene2d.yToPixel(start.y);
            int endx = scene2d.xToPixel(end.x);
            int endy = scene2d.yToPixel(end.y);
            // Segments skipped at a null point use no color, so the gradient continues across the
            // gap.
            if(src.advanced_highlighting) {
                g2.setColor((Color)colit.next());
            }
            g2.drawLine(startx, starty, endx, endy);
        }
        g2.setStroke(oldStroke);

        // Nachher noch zeichnen
        this.draw(framebuffer, g2);
    }

    /**
     * Always false, so a hit test never selects an image.
     */
    public boolean highlightcontains(int x, int y) {
        return false;
    }

    /**
     * Ignored, because the color always follows the source object.
     */
    public void setHighLightColor(Color color) {
    }

    public Color getHighLightColor() {
        return src.getHighLightColor();
    }

}
