/*
 * Evaluates a parsed expression tree as a function of one complex variable. getValue writes the
 * argument into the Variable node shared with the tree, then evaluates the whole tree.
 */
package uibk.mtk.math.functions;

import uibk.mtk.math.Complex;
import uibk.mtk.parser.complexparser.Expr;
import uibk.mtk.parser.complexparser.Variable;

public class ParsedComplexFunction extends ComplexFunction {


	Variable[] variables;
	Expr function;
	Variable variable;

	public Complex getValue(double real, double imag) {

		variable.setValue(real, imag);
		return function.value();
	}

	public ParsedComplexFunction(Variable variable, Expr function) {

		this.variable = variable;

		this.function = function;
	}

	public String toString() {

		return function.toString();
	}

}
