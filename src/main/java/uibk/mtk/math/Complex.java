/*
 * Represents a complex number as two doubles and provides arithmetic, elementary functions and
 * their inverses. Every arithmetic and function method returns a new Complex. The fields can still
 * change through set and through the private helper psqrt, which works in place, so instances are
 * mutable. Division in div, tan and atan goes through pdiv. sqrt, acos and asin go through psqrt.
 * Both helpers divide by the larger component to keep intermediate values from overflowing. log
 * and the inverse functions build their results from abs and arg of an intermediate value.
 */
package uibk.mtk.math;

public class Complex {

	/**
	 * Both parts are plain fields, so the no-argument constructor yields 0+0i.
	 */
	private double real, imag;

	public Complex() {

	}

	public Complex(double real) {

		this(real, 0);
	}

	public Complex(double real, double imag) {

		this.real = real;
		this.imag = imag;
	}

	public Complex(Complex z) {

		this.real = z.real;
		this.imag = z.imag;
	}

	public Complex add(Complex z) {

		return new Complex(real + z.real, imag + z.imag);
	}

	public Complex sub(Complex z) {

		return new Complex(real - z.real, imag - z.imag);
	}

	public Complex times(Complex z) {

		return new Complex(real * z.real - imag * z.imag, real * z.imag + imag * z.real);
	}

	public Complex times(double s) {

		return new Complex(real * s, imag * s);
	}

	public Complex div(Complex z) {

		return pdiv(real, imag, z.real, z.imag);
	}

	/**
	 * 
	 * @return <code>true</code> if either <code>real</code> or
	 *         <code>imag</code> is infinite
	 */
	public boolean isInfinite() {

		// If one part is infinite and the other is NaN, both isInfinite and isNaN return true.
		if (Double.isInfinite(real) || Double.isInfinite(imag))
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @return <code>true</code> if either <code>real</code> or
	 *         <code>imag</code> is NaN
	 */
	public boolean isNaN() {

		if (Double.isNaN(real) || Double.isNaN(imag))
			return true;
		else
			return false;
	}

	/**
	 * Returns the absolute value (the modul) of this complex value. Scales by
	 * the larger component to avoid overflow.
	 */
	public double abs() {

		if (isZero()) {
			return 0;
		}

		// Only the smaller part is divided by the larger one, so the square never exceeds 1. For
		// 3+4i: |3| > |4| is false, d = 0.75, and 4*sqrt(1.5625) = 5.
		if (Math.abs(real) > Math.abs(imag)) {
			double d = Math.abs(imag / real);
			return Math.abs(real) * Math.sqrt(1.0 + d * d);
		} else {
			double d = Math.abs(real / imag);
			return Math.abs(imag) * Math.sqrt(1.0 + d * d);
		}
	}

	public Complex exp() {

		double s = Math.exp(real);
		return new Complex(s * Math.cos(imag), s * Math.sin(imag));
	}

	public Complex conjugate() {

		return new Complex(real, -imag);
	}

	@Override
	public String toString() {

		// A negative imaginary part prints its own minus sign, so only a plus is added. For
		// example 1-2i prints as 1.0-2.0i, and a zero imaginary part prints only the real part.
		if (imag != 0) {
			String sgn = (imag < 0 ? "" : "+");
			return "" + real + sgn + imag + "i";
		} else
			return "" + real;
	}

	public double getImag() {

		return imag;
	}

	public double getReal() {

		return real;
	}

	public Complex sqrt() {

		// A copy is passed because psqrt overwrites its argument, which leaves this value
		// unchanged.
		Complex ret = new Complex(this);
		psqrt(ret);
		return ret;
	}

	// z =-i(exp(+iz)-exp(-iz))/2
	public Complex sin() {

		double e1 = Math.exp(-imag);
		double e2 = Math.exp(imag);

		double s1 = e1 + e2;
		double s2 = e1 - e2;

		return new Complex(0.5 * Math.sin(real) * s1, -0.5 * Math.cos(real) * s2);
	}

	// z = (exp(iz)+exp(-iz))/2
	public Complex cos() {

		double e1 = Math.exp(-imag);
		double e2 = Math.exp(imag);

		double s1 = e1 + e2;
		double s2 = e1 - e2;

		return new Complex(0.5 * Math.cos(real) * s1, 0.5 * Math.sin(real) * s2);
	}

	// z = -i(exp(iz)-exp(-iz))/(exp(iz)+exp(-iz))
	public Complex tan() {

		// Computes the real and imaginary parts of sin and cos from a single pair of exponentials,
		// then divides them.
		double e1 = Math.exp(-imag);
		double e2 = Math.exp(imag);

		double s1 = e1 + e2;
		double s2 = e1 - e2;

		double sinreal = 0.5 * Math.sin(real) * s1;
		double sinimag = -0.5 * Math.cos(real) * s2;
		double cosreal = 0.5 * Math.cos(real) * s1;
		double cosimag = 0.5 * Math.sin(real) * s2;

		return pdiv(sinreal, sinimag, cosreal, cosimag);
	}

	public double arg() {

		return Math.atan2(imag, real);
	}

	/**
	 * Natural logarithm, works with negative numbers
	 */
	public Complex log() {

		return new Complex(Math.log(abs()), arg());
	}

	/**
	 * Divide (a+ib) through (c+id)
	 */
	private static Complex pdiv(double a, double b, double c, double d) {

		// Divides by the larger part of the divisor. For (1+2i)/(3+4i): ratio = 0.75, denom =
		// 3*0.75+4 = 6.25, result = (2.75/6.25) + (0.5/6.25)i = 0.44+0.08i. A zero divisor gives
		// 0/0, so every component becomes NaN.
		if (Math.abs(c) >= Math.abs(d)) {

			double ratio = d / c;
			double denom = c + d * ratio;
			return new Complex((a + b * ratio) / denom, (b - a * ratio) / denom);
		} else {

			double ratio = c / d;
			double denom = c * ratio + d;
			return new Complex((a * ratio + b) / denom, (b * ratio - a) / denom);
		}
	}

	/**
	 * sqrt(z) = sqrt |z| exp(i arg(z)/2), computed in place
	 * 
	 * @param z
	 */
	private static void psqrt(Complex z) {

		double real = z.real;
		double imag = z.imag;

		// Zero is handled first, because the scaling below divides by the larger magnitude.
		if (real == 0 && imag == 0) {
			z.real = 0;
			z.imag = 0;
			return;
		}

		// when |w| is the square-root of the magnitude of z
		// then real(z) = |w| cos(arg z/2); imag(z)= |w| sin(arg z/2)

		double w;

		double absreal = Math.abs(real);
		double absimag = Math.abs(imag);

		// For 3+4i: absreal < absimag, d = 0.75, w = 2*sqrt(0.5*(0.75+1.25)) = 2, and the result
		// is 2+i. For -4: d = 0 and w = 2; the negative real part takes the other branch and gives
		// 2i.
		if (absreal >= absimag) {

			double d = absimag / absreal;
			w = Math.sqrt(absreal) * Math.sqrt(0.5 * (1.0 + Math.sqrt(1.0 + d * d)));
		} else {

			double d = absreal / absimag;
			w = Math.sqrt(absimag) * Math.sqrt(0.5 * (d + Math.sqrt(1.0 + d * d)));
		}

		if (w == 0) {
			z.real = 0;
			z.imag = 0;
			return;
		}

		// A negative real part puts w on the imaginary side, with its sign following imag, so the
		// result has a non-negative real part.
		if (real >= 0) {
			z.real = w;
			z.imag = 0.5 * imag / w;
		} else {
			if (imag >= 0) {
				z.real = 0.5 * Math.abs(imag) / w;
				z.imag = w;
			} else {
				z.real = 0.5 * Math.abs(imag) / w;
				z.imag = -w;
			}
		}
	}

	// acos(z)=-i log [z+ i sqrt(1-z*z)]
	public Complex acos() {

		double re, im; // square
		// Computes 1 - z*z directly: for z = x+iy, z*z = (x²-y²) + 2xyi.
		re = 1.0 - (real * real - imag * imag);
		im = -(real * imag + imag * real);

		Complex ret = new Complex(re, im);

		// sqrt
		psqrt(ret);

		// i sqrt(xxx)
		re = -ret.imag;
		im = ret.real;

		ret.real = real + re;
		ret.imag = imag + im;

		re = Math.log(ret.abs());
		im = ret.arg();

		// Multiplying log|u| + i*arg(u) by -i gives arg(u) - i*log|u|.
		ret.real = im;
		ret.imag = -re;

		return ret;
	}

	// asin(z) = -i*log(iz + sqrt(1-z*z))
	public Complex asin() {

		double re, im;
		re = 1 - (real * real - imag * imag);
		im = -(real * imag + imag * real);

		Complex ret = new Complex(re, im);

		// sqrt
		psqrt(ret);

		// i sqrt(xxx) + xxx
		ret.real = -imag + ret.real;
		// Adds i*z = -y + ix to the square root.
		ret.imag = real + ret.imag;

		re = Math.log(ret.abs());
		im = ret.arg();

		ret.real = im;
		ret.imag = -re;

		return ret;
	}

	// atan(z) = (i/2)*(log(1-iz) - log(1+iz))
	public Complex atan() {

		// (1+iz)/(1-iz)
		Complex ret = pdiv(-real, 1 - imag, real, 1 + imag);

		double re = Math.log(ret.abs());
		double im = ret.arg();

		// Halving and multiplying by -i turns log q into arg(q)/2 - i*log|q|/2.
		ret.real = im / 2.0;
		ret.imag = -re / 2.0;

		return ret;
	}

	public Complex neg() {

		return new Complex(-real, -imag);
	}

	public void set(Complex z) {

		this.real = z.real;
		this.imag = z.imag;
	}

	public void set(double real, double imag) {

		this.real = real;
		this.imag = imag;
	}

	public boolean isZero() {

		return (real == 0 && imag == 0);
	}

	/**
	 * Power function
	 * 
	 * @param exponent
	 */
	public Complex pow(Complex exponent) {

		// When both base and exponent are real, the result comes from Math.pow alone and its
		// imaginary part is 0.
		if (imag == 0 && exponent.getImag() == 0)
			return new Complex(Math.pow(real, exponent.getReal()), 0);

		double re = Math.log(abs());
		double im = arg();

		// Forms w*log(z), then exponentiates: exp(re1) is the magnitude and im1 is the angle.
		double re1 = re * exponent.real - im * exponent.imag;
		double im1 = re * exponent.imag + im * exponent.real;
		double s = Math.exp(re1);
		return new Complex(s * Math.cos(im1), s * Math.sin(im1));
	}

	public Object clone() {

		return new Complex(this.real, this.imag);
	}
}
