package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

/**
 * Knoten eines geparsten Ausdrucks.
 */
public abstract class Expr {

	/** Der eingegebene Text, von Parser gesetzt. */
	String formula;

	public abstract Complex value();

	/**
	 * This is null for nodes whose formula was never set, such as the one built by makeIfThenElse.
	 */
	public String toString() {

		return formula;
	}

	static Expr makeLiteral(Complex z) {

		return new LiteralExpr(z);
	}

	static Expr makeApp1(int rator, Expr rand) {

		return new UnaryExpr(rator, rand);
	}

	static Expr makeApp2(int rator, Expr rand0, Expr rand1) {

		return new BinaryExpr(rator, rand0, rand1);
	}

	/** Wert von consequent, wo test nicht 0 ist, sonst von alternative. */
	static Expr makeIfThenElse(final Expr test, final Expr consequent, final Expr alternative) {

		return new Expr() {

			public Complex value() {

				// Only the chosen branch is evaluated, so the other branch may be undefined at
				// this point.
				return test.value().isZero() ? alternative.value() : consequent.value();
			}
		};
	}
}
