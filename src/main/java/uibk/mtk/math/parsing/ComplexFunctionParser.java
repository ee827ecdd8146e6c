/*
 * Turns a formula string in one named variable into a ParsedComplexFunction, using one static
 * Parser. parse is synchronized because it clears and refills that shared parser's variable table
 * before parsing. A null or empty formula raises InputException.
 */
package uibk.mtk.math.parsing;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.ParsedComplexFunction;
import uibk.mtk.parser.complexparser.Expr;
import uibk.mtk.parser.complexparser.Parser;
import uibk.mtk.parser.complexparser.Variable;

public final class ComplexFunctionParser {

	private ComplexFunctionParser() {

	}

	private static Parser parser = new Parser();

	
	/**
	 * parses a complex function
	 */
	
	public synchronized static ParsedComplexFunction parse(char var, String strfunction) throws InputException {

		// Clearing first drops the previous formula's variable, so only pi and the new variable
		// are known.
		parser.clearVariables();
		
		Variable variable = new Variable(String.valueOf(var));

		parser.addVariable(variable);
		Expr function;

		if (strfunction == null || strfunction.equals(""))
			throw new InputException(Messages.getString("NoFunctionGiven"));

		function = parser.parseString(strfunction);
		
		return new ParsedComplexFunction(variable, function);
	}
}
