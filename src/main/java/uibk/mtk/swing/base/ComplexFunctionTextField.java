/*
 * A text field whose getFunction parses its current text anew, on every call, as a complex
 * function of the stored variable.
 */
package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.functions.ComplexFunction;
import uibk.mtk.math.parsing.ComplexFunctionParser;

/**
 * Eingabefeld fuer eine komplexe Funktion der Variablen <code>var</code>.
 */
public class ComplexFunctionTextField extends JTextField {

	private char var;

	public ComplexFunctionTextField(int columns, char var) {
		super(columns);
		this.var = var;
	}

	public ComplexFunction getFunction() throws InputException {
		return ComplexFunctionParser.parse(var, getText());
	}
}
