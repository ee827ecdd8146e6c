package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

class BinaryExpr extends Expr {

	int rator;
	Expr rand0;
	Expr rand1;

	BinaryExpr(int rator, Expr rand0, Expr rand1) {

		this.rator = rator;
		this.rand0 = rand0;
		this.rand1 = rand1;
	}

	public Complex value() {

		// Both operands are evaluated first, whatever the operator.
		Complex arg0 = rand0.value();
		Complex arg1 = rand1.value();

		// TODO: how about errors like Pi*(1+iz) = Infinity?
		switch (rator) {

		case 0: // add
			return arg0.add(arg1);
		case 1: // subtract

			return arg0.sub(arg1);
		case 2: // multiply

			return arg0.times(arg1);
		// A zero divisor yields NaN parts, not an exception.
		case 3: // divide
			// TODO: catch division by zero
			return arg0.div(arg1);
		case 4: // power
			return arg0.pow(arg1);

		default:
			throw new RuntimeException(Messages.getString("Expr.1"));
		}
	}
}
