package uibk.mtk.parser.complexparser;

import uibk.mtk.lang.InputException;

/**
 * Fehler in einer Formel; die Meldung ist die Beschwerde des Parsers.
 */
public class SyntaxException extends InputException {

	/** Art des Fehlers und, falls bekannt, das erwartete Zeichen. */
	int reason;

	String expected;

	public SyntaxException(String complaint, int reason, String expected) {

		super(complaint);
		this.reason = reason;
		this.expected = expected;
	}
}
