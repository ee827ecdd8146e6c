/*
 * Expression node for a constant, holding its own copy of the value.
 */
package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

class LiteralExpr extends Expr {

	Complex z;

	LiteralExpr(Complex z) {

		this.z = new Complex(z);
	}

	public Complex value() {

		return z;
	}
}
