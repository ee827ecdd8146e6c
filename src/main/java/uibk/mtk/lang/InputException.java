package uibk.mtk.lang;

/**
 * Eine Eingabe, die der Benutzer korrigieren muss; die Meldung wird ihm angezeigt.
 */
public class InputException extends Exception {

	/**
	 * The exception is checked, so every parse path declares it. Its message goes straight to the
	 * user.
	 */
	public InputException(String message) {
		super(message);
	}
}
