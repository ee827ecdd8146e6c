/*
 * Builds a titled panel with real and imaginary interval fields and a button that replace the
 * source panel's objects with a house shape fitted to that rectangle. Enter in either field and
 * the button share the "create" command handled by actionPerformed. The handler parses both
 * intervals, stops if either fails, clears the source objects and asks main.objectcreator for the
 * house. It then clears and resets the destination and repaints both panels. Unlike the grid
 * panel, it leaves the source view's limits unchanged.
 */
package uibk.applets.complex2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.math.Interval;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel to interact with user to create a house to be mapped.
 * 
 * 
 */
public class PanelCreateHouse extends TitledPanel implements ActionListener {

	/**
	 * Applet reference used to reach the source panel, the destination panel and the object
	 * creator.
	 */
	AppletComplex2D main;
	IntervalTextField intervalx;
	IntervalTextField intervaly;

	/**
	 * Creates a new instance of PanelCreateHouse.
	 * 
	 * @param main
	 *            Reference to the main {@link AppletComplex2D}
	 */
	public PanelCreateHouse(AppletComplex2D main) {
		super(Messages.getString("PanelCreateHouse.House")); //$NON-NLS-1$
		this.main = main;
		initComponents();
	}

	/**
	 * Returns the parsed real-part interval, or null once the parse error has been shown on the
	 * source panel.
	 */
	private Interval getIntervalX() {
		try {
			return intervalx.getInterval();
		} catch (Exception ex) {
			this.main.mathpanelsource.reportError(ex);
			return null;
		}
	}

	private Interval getIntervalY() {
		try {
			return intervaly.getInterval();
		} catch (Exception ex) {
			this.main.mathpanelsource.reportError(ex);
			return null;
		}
	}

	public void actionPerformed(ActionEvent ev) {
		// Every control here sets this command, so Enter in a field and the button click take the
		// same path.
		if (ev.getActionCommand().equals("create")) { //$NON-NLS-1$
			Interval intx = getIntervalX();
			Interval inty = getIntervalY();
			// Both intervals are parsed before this test, so each bad field reports its own error;
			// returning here leaves the current objects untouched.
			if ((intx == null) || (inty == null))
				return;

			// With the defaults "[-1,1]" in both fields, the house is fitted into the square from
			// -1 to 1 on each axis.
			CoordinateRect2D limits = new CoordinateRect2D(intx.a, intx.b, inty.a, inty.b);
			
			// Clearing has to come before createHouse so that only the new house remains as a
			// source object.
			main.mathpanelsource.clearMappables();
			main.objectcreator.createHouse(limits);

			// update display and reset
			main.mathpaneldest.clearMappedObjects();
			// Mapped images of the old objects are stale, so the destination scene is reset along
			// with clearing its objects.
			main.mathpaneldest.getScene2d().reset();
			main.mathpaneldest.repaint();
			main.mathpanelsource.repaint();
			main.mathpanelsource.reportSuccess(Messages.getString("PanelCreateHouse.CreatedHouse")); //$NON-NLS-1$
		}
	}

	/**
	 * Builds the fields and the button and places them; the constructor runs it before any event
	 * can reach the handler.
	 */
	protected void initComponents() {
		setLayout(new GridBagLayout());
		// Fixes the panel height at 220 pixels by giving the same maximum and preferred size.
		setMaximumSize(new Dimension(1000, 220));
		setPreferredSize(new Dimension(1000,220));
		intervalx = new IntervalTextField(5, Messages.getString("PanelCreateHouse.IntervalRealPart"),true); //$NON-NLS-1$
		intervalx.setText("[-1,1]"); //$NON-NLS-1$
		intervalx.setActionCommand("create"); //$NON-NLS-1$
		intervalx.addActionListener(this);
		intervalx.setToolTipText(Messages.getString("PanelCreateHouse.InsertIntervalRealpart")); //$NON-NLS-1$
		intervaly = new IntervalTextField(5, Messages.getString("PanelCreateHouse.IntervalImaginaryPart"),true); //$NON-NLS-1$
		intervaly.setText("[-1,1]"); //$NON-NLS-1$
		intervaly.setActionCommand("create"); //$NON-NLS-1$
		intervaly.addActionListener(this);
		intervaly.setToolTipText(Messages.getString("PanelCreateHouse.InsertIntervalImaginaryPart")); //$NON-NLS-1$
		
		JButton buttoncreate = new JButton(Messages.getString("PanelCreateHouse.Create")); //$NON-NLS-1$
		buttoncreate.setActionCommand("create"); //$NON-NLS-1$
		buttoncreate.addActionListener(this);
		buttoncreate.setToolTipText(Messages.getString("PanelCreateHouse.CreateHouse")); //$NON-NLS-1$
		
		// Rows start at index 3, but GridBagLayout gives empty rows no height, so the real row
		// still appears at the top, with the imaginary row and the button below it.
		this.add(new JLabel(Messages.getString("PanelCreateHouse.IntervalRealPartColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(intervalx, 
				new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		this.add(new JLabel(Messages.getString("PanelCreateHouse.IntervalImaginaryPartColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(intervaly, 
				new GridBagConstraints(1, 4, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		
		this.add(buttoncreate, 
				new GridBagConstraints(0, 5, 3, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
	}

}
