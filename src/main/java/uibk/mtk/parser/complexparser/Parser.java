/*
 * Parses a formula string into an Expr tree by precedence climbing. parseString strips whitespace
 * and builds a Scanner over the variable table. reparse then reads the first token, calls
 * parseExpr with minimum precedence 0, and requires that all input was consumed. parseFactor reads
 * numbers, function calls, if(...), variables, unary minus and parenthesized subexpressions.
 * parseExpr folds in each binary operator whose left precedence is at least the current minimum.
 * The lookahead sits in the token field, so each consumed token must be followed by nextToken.
 */
package uibk.mtk.parser.complexparser;

import java.util.Hashtable;

import uibk.mtk.math.Complex;

public class Parser {

	private Hashtable variables = new Hashtable();

	Scanner tokenscanner = null;
	private Token token = null;
	String input;
	private String operatorChars = "*/+-^<>=,()";

	// single-argument functions and their operator codes
	private static final String[] PROCS1 = { "abs", "acos", "asin", "atan",
			"cos", "exp", "log", "sin", "sqrt", "tan" };
	/**
	 * Matches PROCS1 by index: the name at position i has operator code RATORS1[i], so the two
	 * arrays must change together.
	 */
	private static final int[] RATORS1 = { 100, 101, 102, 103,
			105, 106, 108, 111, 112, 113 };

	/**
	 * Two-argument functions are matched the same way, but none are listed, so that loop in
	 * parseFactor never matches.
	 */
	private static final String[] PROCS2 = {};
	private static final int[] RATORS2 = {};

	private String removeWhitespace(String input) {

		String str = "";
		int n = input.length();
		for (int i = 0; i < n; i++)
			if (!Character.isWhitespace(input.charAt(i)))
				str += input.charAt(i);
		return str;
	}

	public Parser() {

		addStandardVariables();
	}

	/**
	 * pi is added back after clearing, so it is always defined.
	 */
	public void clearVariables() {

		if (variables != null) {
			variables.clear();

			addStandardVariables();
		}

	}

	private void addStandardVariables() {

		Variable pi = new Variable("pi");

		pi.setValue(new Complex(Math.PI));
		addVariable(pi);

	}

	public synchronized void addVariable(Variable var) {

		// An existing entry with the same name is kept, so adding a duplicate name does nothing.
		Variable result = (Variable) variables.get(var.name);
		if (result == null) {
			variables.put(var.name, var);
		}
	}

	public Expr parseString(String in) throws SyntaxException {

		// All whitespace is removed first, so "si n(z)" becomes "sin(z)" before scanning.
		input = removeWhitespace(in);

		tokenscanner = new Scanner(input, operatorChars, variables);

		return reparse();
	}

	private Expr reparse() throws SyntaxException {

		// Resets the scanner so the first nextToken reads from the start of input.
		tokenscanner.index = -1;
		nextToken();
		Expr expr = parseExpr(0);
		expr.formula = input;
		// -2: end of input
		if (token.ttype != -2)
			throw error(Messages.getString("Parser.13"),
					0, null);
		return expr;
	}

	// Advance to the next token.
	private void nextToken() {

		token = tokenscanner.nextToken();
	}

	private Expr parseExpr(int precedence) throws SyntaxException {

		Expr expr = parseFactor();
		// Each pass sets the operator's left precedence l and right precedence r. The operator
		// applies here only if l is at least the caller's minimum, and its right operand is then
		// parsed with minimum r. For 1-2-3: the inner call for 2 stops at the second '-' (30 <
		// 31), so the loop builds (1-2)-3. For '^', l = r = 50, so 2^3^2 groups as 2^(3^2).
		while (true) {
			int l, r;
			int rator;
			switch (token.ttype) {
			case '^':
				l = 50;
				r = 50;
				rator = 4;
				break;
			case '*':
				l = 40;
				r = 41;
				rator = 2;
				break;
			case '/':
				l = 40;
				r = 41;
				rator = 3;
				break;
			case '+':
				l = 30;
				r = 31;
				rator = 0;
				break;
			case '-':
				l = 30;
				r = 31;
				rator = 1;
				break;
			// comparison operators
			case -5:
				l = 20;
				r = 21;
				rator = 9;
				break;
			case -6:
				l = 20;
				r = 21;
				rator = 11;
				break;
			case -7:
				l = 20;
				r = 21;
				rator = 12;
				break;
			case '<':
				l = 20;
				r = 21;
				rator = 8;
				break;
			case '=':
				l = 20;
				r = 21;
				rator = 10;
				break;
			case '>':
				l = 20;
				r = 21;
				rator = 13;
				break;
			// "and" and "or" are the only word operators. Any other word falls through to default
			// and ends the expression.
			case -4: // word
				if (token.sval.equals("and")) {
					l = 5;
					r = 6;
					rator = 14;
					break;
				} else if (token.sval.equals("or")) {
					l = 10;
					r = 11;
					rator = 15;
					break;
				}
				// no break!
			default:
				return expr;
			}
			// Returning here leaves the operator as the current token, so an outer call with a
			// lower minimum can take it.
			if (l < precedence)
				return expr;
			nextToken();
			expr = Expr.makeApp2(rator, expr, parseExpr(r));
		}
	}

	private Expr parseFactor() throws SyntaxException {

		switch (token.ttype) {
		case -3: { // number
			Expr lit = Expr.makeLiteral(token.nval);
			nextToken();
			return lit;
		}
		case -4: { // word
			// A function name must be followed by a parenthesized argument. The argument is parsed
			// from minimum 0, so any operator may appear inside it.
			for (int i = 0; i < PROCS1.length; i++) {
				if (PROCS1[i].equals(token.sval)) {
					nextToken();
					expect('(');
					Expr rand = parseExpr(0);
					expect(')');
					return Expr.makeApp1(RATORS1[i], rand);
				}
			}
			for (int i = 0; i < PROCS2.length; i++) {
				if (PROCS2[i].equals(token.sval)) {
					nextToken();
					expect('(');
					Expr rand1 = parseExpr(0);
					expect(',');
					Expr rand2 = parseExpr(0);
					expect(')');
					return Expr.makeApp2(RATORS2[i], rand1, rand2);
				}
			}

			Expr var = null;
			// if takes three comma-separated parts: the test, the value when true, and the value
			// when false.
			if (token.sval.equals("if")) {

				nextToken();
				expect('(');
				Expr test = parseExpr(0);
				expect(',');
				Expr consequent = parseExpr(0);
				expect(',');
				Expr alternative = parseExpr(0);
				expect(')');

				return Expr.makeIfThenElse(test, consequent, alternative);
			}

			// The table holds Variable objects used directly as Expr nodes, so each use of a name
			// shares one object whose value setValue changes.
			var = (Expr) (variables.get(token.sval));
			if (variables == null || variables.get(token.sval) == null) {

				throw error(Messages.getString("Parser.17")
						+ token.sval, 4, null);
			}

			nextToken();
			return var;
		}
		case -2: // end of input
			throw error(Messages.getString("Parser.22"), 2, null);
		case '-':
			// Unary minus parses its operand with minimum 35: above + and - (30) but below * and
			// ^. So -2*3 becomes -(2*3) and -2^2 becomes -(2^2).
			nextToken();
			// unary negation
			return Expr.makeApp1(109, parseExpr(35));
		case '(':
			nextToken();
			Expr enclosed = parseExpr(0);
			expect(')');
			return enclosed;
		default:
			throw error(Messages.getString("Parser.19"), 1, null);
		}
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw error(...)". The int
	 * is a reason code: 0 for trailing input, 1 for an unexpected token, 2 for an early end, 3 for
	 * a missing expected token, 4 for an unknown name.
	 */
	private SyntaxException error(String complaint, int reason,
			String expected) {

		return new SyntaxException(complaint, reason, expected);
	}

	private void expect(int ttype) throws SyntaxException {

		// On a match, advances past the token; otherwise reports the expected character with
		// reason 3.
		if (token.ttype != ttype)
			throw error("'" + (char) ttype + Messages.getString("Parser.21"),
					3, "" + (char) ttype);
		nextToken();
	}
}
