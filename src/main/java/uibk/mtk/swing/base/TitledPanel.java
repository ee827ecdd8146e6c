/*
 * An MPanel whose border shows the given title.
 */
package uibk.mtk.swing.base;

import javax.swing.BorderFactory;

/**
 * Panel mit Titelrahmen.
 */
public class TitledPanel extends MPanel {

	public TitledPanel(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}
}
