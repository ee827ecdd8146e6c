/*
 * Looks up localized strings in a resource bundle loaded once, when the class loads, for
 * AppletBase.language; an unknown key such as Foo comes back as !Foo! instead of throwing.
 */
package uibk.applets.complex2d;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
	
	
	private static final String BUNDLE_NAME = "uibk.applets.complex2d.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, AppletBase.language);
	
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
