package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

/**
 * Ein Token: ttype -2 Ende, -3 Zahl (nval), -4 Wort (sval), -5 "&lt;=", -6 "&gt;=", -7 "&lt;&gt;",
 * sonst das Zeichen selbst.
 */
class Token {

	/**
	 * The codes are negative so they cannot collide with a character, because chars are never
	 * negative.
	 */
	int ttype;

	String sval;

	Complex nval;

	Token(int ttype) {

		this.ttype = ttype;
	}
}
