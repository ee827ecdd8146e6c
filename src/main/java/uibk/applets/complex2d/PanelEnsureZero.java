/*
 * Provides two checkboxes that decide, for the source and the destination coordinate systems,
 * whether the origin must stay inside the visible region. Each checkbox has its own action
 * command. actionPerformed passes that checkbox's current state to ensureZero on the matching
 * panel's scene. The panel keeps no state of its own beyond the checkbox selections.
 */
package uibk.applets.complex2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel to set whether zero (0,0) should always be included in source and
 * destination coordinate system.
 * 
 * 
 */
public class PanelEnsureZero extends TitledPanel implements ActionListener {

	/**
	 * Applet reference used to reach the scene of each math panel.
	 */
	AppletComplex2D main;
	JCheckBox checkZeroSource;
	JCheckBox checkZeroDest;

	/**
	 * Creates a new instance of PanelEnsureZero.
	 * 
	 * @param main
	 *            Reference to the main {@link AppletComplex2D}
	 */
	public PanelEnsureZero(AppletComplex2D main) {
		super(Messages.getString("PanelEnsureZero.OriginInTheCoordinateSystem")); //$NON-NLS-1$
		this.main = main;
		initComponents();
	}

	public void actionPerformed(ActionEvent ev) {
		// Each event carries just one command, so at most one of these two branches runs for a
		// given click.
		if (ev.getActionCommand().equals("source")) { //$NON-NLS-1$
			main.mathpanelsource.getScene2d().ensureZero(checkZeroSource.isSelected());
		}
		// The destination checkbox is handled separately, so toggling it never changes the source
		// scene.
		if (ev.getActionCommand().equals("dest")) { //$NON-NLS-1$
			main.mathpaneldest.getScene2d().ensureZero(checkZeroDest.isSelected());
		}
	}

	protected void initComponents() {
		setLayout(new GridBagLayout());
		// Maximum and preferred sizes are both 2000 by 100 pixels, which keeps this panel to a low
		// strip.
		setMaximumSize(new Dimension(2000, 100));
		setPreferredSize(new Dimension(2000, 100));
		checkZeroSource = new JCheckBox(Messages.getString("PanelEnsureZero.OriginInThePreimage")); //$NON-NLS-1$
		checkZeroSource.setActionCommand("source"); //$NON-NLS-1$
		checkZeroSource.addActionListener(this);
		checkZeroSource.setToolTipText(
				Messages.getString("PanelEnsureZero.CoordinateSystemAlwaysIncludesOriginInPreimage")); //$NON-NLS-1$
		checkZeroDest = new JCheckBox(Messages.getString("PanelEnsureZero.OriginInImage")); //$NON-NLS-1$
		checkZeroDest.setActionCommand("dest"); //$NON-NLS-1$
		checkZeroDest.addActionListener(this);
		checkZeroDest.setToolTipText(
				Messages.getString("PanelEnsureZero.CoordinateSystemAlwaysIncludesOriginInImage")); //$NON-NLS-1$

		// The source checkbox takes row 0 and the destination checkbox row 1 below it.
		this.add(checkZeroSource, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		this.add(checkZeroDest, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
	}

}
