package uibk.mtk.parser.complexparser;

import uibk.mtk.lang.InputException;

/**
 * Fehler in einer Formel; die Meldung ist die Beschwerde des Parsers.
 */
public class SyntaxException extends InputException {

	/** reason und expected (Art des Fehlers, erwartetes Zeichen) zeigt die Meldung schon an. */
	public SyntaxException(String complaint, int reason, String expected) {

		// reason and expected are not stored; only complaint reaches getMessage.
		super(complaint);
	}
}
