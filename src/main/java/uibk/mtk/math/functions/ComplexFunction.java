package uibk.mtk.math.functions;

import uibk.mtk.math.Complex;

/**
 * Subclasses evaluate the function at the point real + i*imag.
 */
public abstract class ComplexFunction {

	public abstract Complex getValue(double real, double imag);

	/**
	 * convenience method that forwards to {@link ComplexFunction#getValue(double, double)}.
	 */
	public Complex getValue(Complex z) {

		return getValue(z.getReal(), z.getImag());
	}
}
