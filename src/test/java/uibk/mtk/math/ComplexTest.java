/*
 * Checks Complex arithmetic, elementary and inverse functions, roots and powers against values
 * worked out by hand, together with the NaN, infinite and overflow cases. assertComplex compares
 * both parts within 1e-9 and shows the value when the check fails.
 */
package uibk.mtk.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Complex arithmetic and functions against known values. */
class ComplexTest {

	static void assertComplex(double re, double im, Complex z) {
		assertEquals(re, z.getReal(), 1e-9, z.toString());
		assertEquals(im, z.getImag(), 1e-9, z.toString());
	}

	@Test
	void arithmetic() {
		Complex a = new Complex(1, 2), b = new Complex(3, 4);
		assertComplex(4, 6, a.add(b));
		assertComplex(-2, -2, a.sub(b));
		assertComplex(-5, 10, a.times(b));
		// (1+2i)/(3+4i) = (1+2i)(3-4i)/25 = (11+2i)/25 = 0.44 + 0.08i.
		assertComplex(0.44, 0.08, a.div(b));
		// the other branch of the division: imaginary part of the divisor larger
		assertComplex(1, -1, new Complex(1, 1).div(new Complex(0, 1)));
		// Division by zero gives NaN rather than throwing.
		assertTrue(a.div(new Complex()).isNaN());
		assertEquals(5.0, b.abs(), 1e-12);
		// Squaring 3e200 would overflow, so abs has to give 5e200 without forming the squares.
		assertEquals(5e200, new Complex(3e200, 4e200).abs(), 1e188);
		assertEquals(0.0, new Complex().abs());
	}

	@Test
	void elementaryFunctions() {
		Complex z = new Complex(1, 1);
		assertComplex(1.2984575814159773, 0.6349639147847361, z.sin());
		assertComplex(0.8337300251311491, -0.9888977057628651, z.cos());
		assertComplex(0.2717525853195117, 1.0839233273386946, z.tan());
		// e^(1+iπ) = e·(cos π + i sin π) = -e.
		assertComplex(-Math.E, 0, new Complex(1, Math.PI).exp());
		assertComplex(0, Math.PI, new Complex(-1).log());
		// log 0 is infinite, not NaN.
		assertTrue(new Complex().log().isInfinite());
	}

	@Test
	void squareRootOnEachHalfPlane() {
		// One root per quadrant: (2+i)² = 3+4i, (1+2i)² = -3+4i, (1-2i)² = -3-4i, and the root of
		// -4 is 2i.
		assertComplex(2, 1, new Complex(3, 4).sqrt());
		assertComplex(1, 2, new Complex(-3, 4).sqrt());
		assertComplex(1, -2, new Complex(-3, -4).sqrt());
		assertComplex(0, 2, new Complex(-4).sqrt());
		assertComplex(0, 0, new Complex().sqrt());
	}

	@Test
	void inverseFunctions() {
		Complex z = new Complex(0.5, 0.3);
		// Each inverse function is checked by applying the forward function to its result.
		assertComplex(0.5, 0.3, z.acos().cos());
		assertComplex(0.5, 0.3, z.asin().sin());
		assertComplex(0.5, 0.3, z.atan().tan());
		assertComplex(Math.PI / 6, 0, new Complex(0.5).asin());
		assertComplex(Math.PI / 4, 0, new Complex(1).atan());
	}

	@Test
	void power() {
		assertComplex(8, 0, new Complex(2).pow(new Complex(3)));
		// i^i = e^(i·log i) = e^(i·iπ/2) = e^(-π/2).
		assertComplex(Math.exp(-Math.PI / 2), 0, new Complex(0, 1).pow(new Complex(0, 1)));
		assertComplex(-4, 0, new Complex(0, 2).pow(new Complex(2)));
		// real operands stay real: no complex root of a negative base
		assertTrue(new Complex(-1).pow(new Complex(0.5)).isNaN());
	}
}
