/*
 * Splits a formula into tokens, one per call: numbers, words, the two-character comparisons, and
 * any other single character as itself. index always points at the last consumed character, so
 * each call resumes right after it.
 */
package uibk.mtk.parser.complexparser;

import java.util.Hashtable;

import uibk.mtk.math.Complex;

/**
 * Zerlegt die Eingabe in Tokens.
 */
class Scanner {

	private String input;

	private Hashtable variables;

	/** Index des zuletzt gelesenen Zeichens. */
	int index = -1;

	/** Nach einer Zahl, der direkt ein Buchstabe oder "(" folgt, kommt ein "*" ("2pi"). */
	private boolean pendingtimes = false;

	Scanner(String input, String operatorChars, Hashtable variables) {

		this.input = input;
		this.variables = variables;
	}

	Token nextToken() {

		// The implicit multiplication after a number such as 2pi is returned before any further
		// input is read.
		if (pendingtimes) {
			pendingtimes = false;
			return new Token('*');
		}
		int start = index + 1;
		if (start >= input.length())
			return new Token(-2);
		char c = input.charAt(start);

		// A number starts with a digit or with a point followed by a digit; at most one point is
		// taken, so 1.2.3 reads as 1.2 followed by a point.
		if (Character.isDigit(c) || (c == '.' && start + 1 < input.length()
				&& Character.isDigit(input.charAt(start + 1)))) {
			int end = start;
			boolean point = false;
			while (end < input.length() && (Character.isDigit(input.charAt(end))
					|| (input.charAt(end) == '.' && !point))) {
				point |= input.charAt(end) == '.';
				end++;
			}
			index = end - 1;
			// In 2pi this is true at p, so the tokens are 2, *, pi; 2(x) gives 2, *, ( and 2i
			// gives 2, *, i.
			pendingtimes = end < input.length()
					&& (Character.isLetter(input.charAt(end)) || input.charAt(end) == '(');
			Token token = new Token(-3);
			token.nval = new Complex(Double.parseDouble(input.substring(start, end)));
			return token;
		}

		if (Character.isLetter(c)) {
			int end = start + 1;
			// Words run over letters and digits, so x2 is a single word.
			while (end < input.length() && Character.isLetterOrDigit(input.charAt(end)))
				end++;
			index = end - 1;
			String word = input.substring(start, end);
			// i ist die imaginaere Einheit, sofern keine Variable so heisst
			if (word.equals("i") && variables.get(word) == null) {
				Token token = new Token(-3);
				token.nval = new Complex(0, 1);
				return token;
			}
			Token token = new Token(-4);
			token.sval = word;
			return token;
		}

		index = start;
		// 0 stands for no next character and matches none of the comparisons.
		char next = (start + 1 < input.length()) ? input.charAt(start + 1) : 0;
		int ttype = c;
		if (c == '<' && next == '=')
			ttype = -5;
		else if (c == '>' && next == '=')
			ttype = -6;
		else if (c == '<' && next == '>')
			ttype = -7;
		// Only the two-character comparisons have negative types here, so only they skip their
		// second character.
		if (ttype < 0)
			index++;
		return new Token(ttype);
	}
}
