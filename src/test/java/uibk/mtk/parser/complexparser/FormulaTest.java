/*
 * Checks the formula language that ComplexFunctionParser reads: precedence, associativity, unary
 * minus, implicit multiplication, constants, functions, if and error messages. value() parses a
 * formula in z and evaluates it at x + iy; assertValue compares both parts within 1e-9. error()
 * returns the message of the InputException that parsing throws.
 */
package uibk.mtk.parser.complexparser;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.Complex;
import uibk.mtk.math.parsing.ComplexFunctionParser;

/** The formula language, as the function field reads it. */
class FormulaTest {

	static Complex value(String formula, double x, double y) throws InputException {
		return ComplexFunctionParser.parse('z', formula).getValue(x, y);
	}

	static void assertValue(double re, double im, String formula, double x, double y) throws InputException {
		Complex v = value(formula, x, y);
		assertEquals(re, v.getReal(), 1e-9, formula);
		assertEquals(im, v.getImag(), 1e-9, formula);
	}

	static String error(String formula) {
		return assertThrows(InputException.class, () -> ComplexFunctionParser.parse('z', formula)).getMessage();
	}

	@Test
	void precedenceAndAssociativity() throws InputException {
		assertValue(7, 0, "1+2*3", 0, 0);
		assertValue(9, 0, "(1+2)*3", 0, 0);
		// Minus and division group to the left, so 8-3-2 is 3 and not 7.
		assertValue(3, 0, "8-3-2", 0, 0);
		assertValue(1, 0, "8/4/2", 0, 0);
		// Power groups to the right: 2^(3^2) = 512, not (2^3)^2 = 64.
		assertValue(512, 0, "2^3^2", 0, 0);
		assertValue(12, 0, "3*2^2", 0, 0);
	}

	@Test
	void unaryMinusBindsBelowPowerAndAboveSum() throws InputException {
		// -2^2 is -(2^2), while in -z+3 at z = 2 the minus applies to z only, giving 1.
		assertValue(-4, 0, "-2^2", 0, 0);
		assertValue(1, 0, "-z+3", 2, 0);
		assertValue(-6, 0, "2*-3", 0, 0);
	}

	@Test
	void numbersVariablesAndConstants() throws InputException {
		assertValue(0, 1, "i", 0, 0);
		assertValue(-1, 0, "i*i", 0, 0);
		// A number followed by a constant, i or a parenthesis is multiplied by it.
		assertValue(2 * Math.PI, 0, "2pi", 0, 0);
		assertValue(0, 2, "2i", 0, 0);
		assertValue(6, 0, "2(1+2)", 0, 0);
		assertValue(0.25, 0, ".5*0.5", 0, 0);
		// white space is dropped everywhere
		assertValue(23, 0, " 2 3", 0, 0);
		assertValue(1, 2, "z", 1, 2);
		// At z = 1+i, (z+i)/2 = (1+2i)/2.
		assertValue(0.5, 1, "(z+i)/2", 1, 1);
		// with a variable named i, i is that variable
		assertEquals(3.0, ComplexFunctionParser.parse('i', "i").getValue(3, 0).getReal());
	}

	@Test
	void eachFunction() throws InputException {
		String[] names = { "abs", "acos", "asin", "atan", "cos", "exp", "log", "sin", "sqrt", "tan" };
		double[] expected = { 0.5, Math.acos(0.5), Math.asin(0.5), Math.atan(0.5), Math.cos(0.5),
				Math.exp(0.5), Math.log(0.5), Math.sin(0.5), Math.sqrt(0.5), Math.tan(0.5) };
		for (int i = 0; i < names.length; i++)
			assertValue(expected[i], 0, names[i] + "(z)", names[i].equals("abs") ? -0.5 : 0.5, 0);
	}

	@Test
	void ifThenElseTakesTheConsequentWhereTheTestIsNotZero() throws InputException {
		assertValue(1, 0, "if(z,1,2)", 5, 0);
		assertValue(2, 0, "if(z,1,2)", 0, 0);
	}

	@Test
	void errorsSayWhatIsWrong() {
		// Each error gets its own message, and a dangling operator raises a SyntaxException, a
		// kind of InputException.
		assertEquals("No function given", error(""));
		assertEquals("The input ends too early", error("z+"));
		assertEquals("Unknown variable: q", error("q(z)"));
		assertEquals("'(' expected", error("sin+z"));
		assertEquals("')' expected", error("(z+1"));
		assertEquals("Unexpected text after the end of the expression", error("z)"));
		assertEquals("An expression was expected", error("*z"));
		assertInstanceOf(SyntaxException.class, assertThrows(InputException.class,
				() -> ComplexFunctionParser.parse('z', "z+")));
	}

	@Test
	void comparisonsParseButHaveNoValue() throws InputException {
		// Comparisons are accepted by the parser, but evaluating one throws a RuntimeException.
		RuntimeException ex = assertThrows(RuntimeException.class, () -> value("z<=1", 0, 0));
		assertEquals("Unknown operator", ex.getMessage());
	}
}
