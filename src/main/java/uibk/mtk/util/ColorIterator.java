package uibk.mtk.util;

import java.awt.Color;

/**
 * linealer Color-Iterator
 */
public class ColorIterator extends ObjectIterator {
	private int red1, green1, blue1, alpha1;

	private int red2, green2, blue2, alpha2;

	/**
	 * @param color1
	 *            Startfarbe des Intervalls
	 * @param color2
	 *            Endfarbe des Intervalls
	 * @param n
	 *            Anzahl der Zwischenpunkte
	 */
	public ColorIterator(Color color1, Color color2, int n) {
		super(n);

		red1 = color1.getRed();
		green1 = color1.getGreen();
		blue1 = color1.getBlue();
		alpha1 = color1.getAlpha();

		red2 = color2.getRed();
		green2 = color2.getGreen();
		blue2 = color2.getBlue();
		alpha2 = color2.getAlpha();
	}

	/**
	 * t gibt die Verschiebung Richtung color1 zur ueck
	 * 
	 * @param t
	 *            Parameter 0<=t<=1
	 */
	protected Object getObjectAt(double t) {
		// Weights are reversed: t=1 gives color1, t=0 gives color2. Example: red1=200, red2=100,
		// t=0.25 gives 50+75=125. The cast truncates, so 125.9 becomes 125.
		int red = (int) ((red1 * t + (1 - t) * red2) % 256);
		int green = (int) ((green1 * t + (1 - t) * green2) % 256);
		int blue = (int) ((blue1 * t + (1 - t) * blue2) % 256);
		int alpha = (int) ((alpha1 * t + (1 - t) * alpha2) % 256);
		return new Color(red, green, blue, alpha);
	}
}
