package uibk.applets.complex2d.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.Highlightable;
import uibk.mtk.math.Complex;
import uibk.mtk.math.functions.ComplexFunction;
import uibk.mtk.util.ColorIterator;
import uibk.mtk.util.IntervalIterator;
import uibk.mtk.util.ObjectIterator;

/**
 * Ein Objekt, das abgebildet werden kann. Dies ist ein 2D-Objekt
 */

public abstract class MappableObject extends Drawable2D implements Highlightable {

    Color highlightcolor = new Color(100, 250, 150, 200);

    /**
     * Start and end colours of the gradient used by advanced highlighting, running along the curve
     * parameter.
     */
    static final Color ADVCOLOR1 = new Color(255,255,0,200);
    static final Color ADVCOLOR2 = new Color(100,250,150,200);


    // Radius/Staerke
    int highlightradius = 4;
    // Advanced highlighting
    boolean advanced_highlighting = false;
    boolean check_singularities = true;

    /**
     * Fractions of the larger extent of the preimage: gaps over half of it trigger a closer look,
     * gaps over a quarter inside that look count as singular.
     */
    static final double WARNING_THRESH = 0.5;
    static final double SING_THRESH = 0.25;
    
    private double warning_threshold;
    private double sing_threshold;
    
    
    // Das Objekt, auf der die Abbildung arbeitet
    MappedObject image;
    // Diskretisationsgrad
    int discretsize = 100;

    public int getDiscretSize() {
        return discretsize;
    }

    public void enableAdvancedHighlight(boolean enable) {
        advanced_highlighting = enable;
    }
    
    public void enableCheckSingularities(boolean enable) {
        check_singularities = enable;
    }
    
    /**
     * Einfache Hervorhebung
     */
    private void simplehighlight(BufferedImage framebuffer, Graphics2D g2) {
        Stroke oldstroke = g2.getStroke();
        Stroke stroke = new BasicStroke(highlightradius);
        g2.setStroke(stroke);
        g2.setColor(highlightcolor);

        basicdraw(framebuffer, g2);

        g2.setStroke(oldstroke);
        // Nochmals zeichnen
        draw(framebuffer, g2);
    }
    
    ColorIterator getColorIterator() {
        return new ColorIterator(ADVCOLOR1,ADVCOLOR2,getDiscretSize());
    }

    /**
     * Erweiterte Hervorhebung
     */
    private void advancedhighlight(BufferedImage framebuffer, Graphics2D g2) {
        // Farben erzeugen
        ObjectIterator it = getIterator();
        int n = it.numberOfElements();
        ColorIterator colIt = new ColorIterator(ADVCOLOR1,ADVCOLOR2,n);
        Stroke oldstroke = g2.getStroke();
        Stroke stroke = new BasicStroke(highlightradius);
        g2.setStroke(stroke);
        Punkt2D last = null;
        while (it.hasNext()) {
            Color c = (Color) colIt.next();
            g2.setColor(c);
            Punkt2D p = (Punkt2D) it.next();
            if (last != null) {
                // Linie zeichnen
                int p1x = scene2d.xToPixel(last.x);
                int p1y = scene2d.yToPixel(last.y);
                int p2x = scene2d.xToPixel(p.x);
                int p2y = scene2d.yToPixel(p.y);
                g2.drawLine(p1x,p1y,p2x,p2y);
            }
            last = p;
        }
        g2.setStroke(oldstroke);
        // Nochmals zeichnen
        draw(framebuffer, g2);
    }
    
    public ObjectIterator getIterator() {
        return getIterator(discretsize);
    }

    public void setHighLightColor(Color color) {
        this.highlightcolor = color;
    }

    public Color getHighLightColor() {
        return this.highlightcolor;
    }

    abstract ObjectIterator getIterator(int n);

    protected abstract void basicdraw(BufferedImage framebuffer, Graphics2D g2);

    /**
     * Zeichnet das Objekt in seiner Farbe.
     */
    public void draw(BufferedImage framebuffer, Graphics2D g2) {
        g2.setColor(color);
        basicdraw(framebuffer, g2);
    }

    // Highlighting
    public void highlight(BufferedImage framebuffer, Graphics2D g2) {
        if(advanced_highlighting)
            advancedhighlight(framebuffer,g2);
        else
            simplehighlight(framebuffer,g2);
    }
    
    /**
     * Bildobjekt
     */
    public MappedObject getMappedObject() {
        return image;
    }

    /**
     * Hier findet die Abbildung statt.
     * 
     * @param f
     *            die Funktion, die abbildet
     * @param n
     *            Diskretisationsgrad
     * @throws Exception
     *             Exception tritt auf, wenn das Objekt nicht abgebildet werden
     *             konnte, d.h. die Funktion ohne Singularitaetenpruefung Inf
     *             oder NaN liefert.
     */
    public void map(ComplexFunction f,int n) throws Exception {
        discretsize = n;
        // Konstruiere das neue Objekt
        image = new MappedObject(this);
        // Farbe uebertragen + Thickness
        image.setColor(color);
        image.setStroke(new BasicStroke(1.0f));
        if(check_singularities) {
            advancedmap(image,f);
        }
        else {
            simplemap(image,f);
        }
    }
    
    // Grenzwert errechnen
    private void computeThresholds() {
        // Ausdehnung des Urbilds bestimmen
        ObjectIterator it = getIterator();
        double realmin = Double.POSITIVE_INFINITY;
        double realmax = Double.NEGATIVE_INFINITY;
        double imagmin = Double.POSITIVE_INFINITY;
        double imagmax = Double.NEGATIVE_INFINITY;
        while(it.hasNext()) {
            Punkt2D p = (Punkt2D)it.next();
            if(p.x < realmin) realmin = p.x;
            if(p.x > realmax) realmax = p.x;
            if(p.y < imagmin) imagmin = p.y;
            if(p.y > imagmax) imagmax = p.y;
        }
        warning_threshold = Math.max(realmax-realmin,imagmax-imagmin)*WARNING_THRESH;
        sing_threshold = Math.max(realmax-realmin,imagmax-imagmin)*SING_THRESH;
    }
    
    private void advancedmap(MappedObject image, ComplexFunction f) throws Exception {
        // Zuerst das Mass berechnen
        computeThresholds();
        
        ObjectIterator it = getIterator();
        double oldt = 0.0;
        Complex last = new Complex();
        // Infinite or NaN values add a null point, which breaks the polyline instead of stopping
        // the mapping.
        while (it.hasNext()) {
            Punkt2D p = (Punkt2D)it.next();
            Complex zf = f.getValue(p.x,p.y);
            if (zf.isInfinite() || zf.isNaN()) {
                // Sprechen wir nun von einer Singularitaet
                image.addPoint(null);
            } else {
                // Sind die vorigen und aktuelle Werte weit voneinander entfernt,
                // dann das Teilintervall auf eine Singularitaet untersuchen
                if (it.getPos() > 1 && 
                    getDistance(zf,last) > warning_threshold && 
                    checkSing(oldt,it.getT(),f)) {
                    image.addPoint(null);
                }
                image.addPoint(new Punkt2D(zf.getReal(),zf.getImag()));
            }
            last.set(zf);
            oldt = it.getT();
        }
    }
    
    /**
     * Without the singularity check any infinite or NaN value makes the whole mapping fail.
     */
    private void simplemap(MappedObject image, ComplexFunction f) throws Exception {
        ObjectIterator it = getIterator();
        while (it.hasNext()) {
            Punkt2D p = (Punkt2D)it.next();
            Complex zf = f.getValue(p.x,p.y);
            if (zf.isInfinite() || zf.isNaN()) {
                // Sprechen wir nun von einer Singularitaet
                throw new Exception();
            } else {
                image.addPoint(new Punkt2D(zf.getReal(),zf.getImag()));
            }
        }
    }
    
    /**
     * Welche Komplexe Zahl gehoert zu dem Parameter t.
     * 
     * @param t
     *            Kurvenparameter
     */
    protected abstract Complex getComplex(double t);
       
    // Abstand zweier Funktionswerte, gewichtet mit dem Kehrwert des groesseren
    // Betrags; unendlich, wenn einer der beiden Werte singulaer ist.
    double getDistance(Complex z1,Complex z2) {
        if (z1.isInfinite() || z1.isNaN() || z2.isInfinite() || z2.isNaN()) 
            return Double.POSITIVE_INFINITY;
        double r = 1.0/Math.max(z1.abs(),z2.abs()); 
        double dx = z2.getReal() - z1.getReal();
        double dy = z2.getImag() - z1.getImag();
        return r*(dx*dx+dy*dy);
    }
    
    // t1 und t2 begrenzen das untersuchte Parameterintervall nach unten bzw. oben.
    // Liegen benachbarte Funktionswerte darin zu weit auseinander, wird eine
    // Singularitaet angenommen.
    protected boolean checkSing(double t1,double t2, ComplexFunction f) {
        int n = 20;
        IntervalIterator it = new IntervalIterator(t1,t2,n);
        Complex last = null;
        while(it.hasNext()) {
            double t = it.nextdouble();
            Complex z = f.getValue(getComplex(t));
            if(last == null) {
                last = z;
                continue;
            }
            if(getDistance(z,last) > sing_threshold)
                return true;
            last = z;
        }
        return false;
    }
}
