/*
 * Looks up parser messages in a resource bundle; a missing key yields the key between exclamation
 * marks instead of an exception.
 */
package uibk.mtk.math.parsing;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {

	private static final String BUNDLE_NAME = "uibk.mtk.math.parsing.messages"; //$NON-NLS-1$

	/**
	 * Loaded once when the class initialises, so AppletBase.language must be set before the first
	 * lookup.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME,
			AppletBase.language);

	private Messages() {

	}

	public static String getString(String key) {

		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
