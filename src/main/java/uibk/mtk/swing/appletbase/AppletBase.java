package uibk.mtk.swing.appletbase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Grundgeruest einer Anwendung: links die Darstellung, rechts das Bedienfeld.
 */
public class AppletBase extends JPanel {

	/** Sprache der Meldungen; die Messages-Klassen lesen sie beim Laden. */
	public static Locale language = Locale.getDefault();

	/** Breite des Bedienfelds. */
	static final int CONTROL_WIDTH = 270;

	/** Unterklassen rufen zuerst <code>super.initComponents()</code>. */
	protected void initComponents() {
		// Subclasses add to this BorderLayout, which is why they must call this first.
		setLayout(new BorderLayout());
	}

	protected void setMainPanel(JComponent panel) {
		add(panel, BorderLayout.CENTER);
	}

	protected void setControlPanel(JComponent panel) {
		// Die Bedienfelder wuenschen bis zu 1000 Pixel Breite; hier bekommen sie eine feste Breite
		panel.setPreferredSize(new Dimension(CONTROL_WIDTH, 0));
		// BorderLayout gives the east component its preferred width and the full height, so the
		// height of 0 has no effect.
		add(panel, BorderLayout.EAST);
	}

	/** Nicht im Konstruktor: die Felder der Unterklasse sind dort noch nicht gesetzt. */
	public void init() {
		initComponents();
	}

	public static void runmain(final AppletBase applet, final String title, final int width, final int height) {
		// Components are built and shown on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// init runs before the applet is added to the frame, so the layout is complete
				// when the frame is shown.
				applet.init();
				JFrame frame = new JFrame(title);
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(applet);
				frame.setSize(width, height);
				frame.setVisible(true);
			}
		});
	}
}
