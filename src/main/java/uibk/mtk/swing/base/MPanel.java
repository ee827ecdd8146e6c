package uibk.mtk.swing.base;

import javax.swing.JPanel;

/**
 * Das einfache Panel des Toolkits.
 */
public class MPanel extends JPanel {
}
