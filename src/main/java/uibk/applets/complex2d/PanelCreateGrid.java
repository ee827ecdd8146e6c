/*
 * Builds a titled panel where the user sets a grid size with a slider and the real and imaginary
 * ranges in two interval fields, then replaces the source panel's objects with an n by n grid over
 * that rectangle. Enter in either field and the button all carry the "create" command, so any of
 * them runs actionPerformed. The handler parses both intervals, aborts if either fails, clears the
 * source objects and builds the grid through main.objectcreator. It then makes the source view
 * show that rectangle, clears and resets the destination, and repaints both panels.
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
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.math.Interval;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel to create a raster grid.
 * 
 * 
 */
public class PanelCreateGrid extends TitledPanel implements ActionListener {

	/**
	 * Applet reference through which the handler reaches the source panel, the destination panel
	 * and the object creator.
	 */
	AppletComplex2D main;
	/**
	 * Shows the current grid size as "n x n"; the slider's change listener rewrites it.
	 */
	JLabel label;
	JSlider slider;
	IntervalTextField intervalx;
	IntervalTextField intervaly;

	/**
	 * Creates a new instance of PanelCreateGrid.
	 * 
	 * @param main
	 *            Reference to the main {@link AppletComplex2D}
	 */
	public PanelCreateGrid(AppletComplex2D main) {
		super(Messages.getString("PanelCreateGrid.Grid")); //$NON-NLS-1$
		this.main = main;
		initComponents();
	}

	/**
	 * Returns the parsed real-part interval, or null after the parse exception has been reported
	 * on the source panel, so callers must test for null.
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
		// The fields and the button all use this command, so pressing Enter in a field acts
		// exactly like clicking the button.
		if (ev.getActionCommand().equals("create")) { //$NON-NLS-1$
			Interval intx = getIntervalX();
			Interval inty = getIntervalY();
			// Both getters have already run, so two malformed fields report two errors before this
			// silent return; nothing has been cleared yet, so the old picture stays.
			if ((intx == null) || (inty == null))
				return;

			// The single slider value is passed for both directions below, so the grid is always
			// square in line count.
			int n = slider.getValue();
			// The existing source objects are removed before createGrid runs, so this call must
			// stay ahead of it.
			main.mathpanelsource.clearMappables();
			// With the default texts "[-1,1]" in both fields, this is the rectangle from -1 to 1
			// on both axes.
			CoordinateRect2D limits = new CoordinateRect2D(intx.a, intx.b, inty.a, inty.b);
			main.objectcreator.createGrid(limits, n, n);
			// Unlike the house panel, this fits the source view to the new rectangle so the whole
			// grid is visible.
			main.mathpanelsource.getScene2d().setLimits(limits);
			
			// update display and reset
			main.mathpaneldest.clearMappedObjects();
			// Images mapped from the previous source objects no longer apply, so the destination
			// is emptied and its scene reset before repainting.
			main.mathpaneldest.getScene2d().reset();
			main.mathpaneldest.repaint();
			main.mathpanelsource.repaint();
			main.mathpanelsource.
				reportSuccess(Messages.getString("PanelCreateGrid.CreatedGrid")); //$NON-NLS-1$
		}
	}

	/**
	 * Creates and lays out every child component; the constructor calls it, and it must run before
	 * any event because the handler reads these fields.
	 */
	protected void initComponents() {
		setLayout(new GridBagLayout());
		intervalx = new IntervalTextField(5, Messages.getString("PanelCreateGrid.IntervalRealPart"),true); //$NON-NLS-1$
		intervalx.setText("[-1,1]"); //$NON-NLS-1$
		// Pressing Enter in this field fires the same creation as the button.
		intervalx.setActionCommand("create"); //$NON-NLS-1$
		intervalx.addActionListener(this);
		intervalx.setToolTipText(Messages.getString("PanelCreateGrid.InsertIntervalForRealPart")); //$NON-NLS-1$
		intervaly = new IntervalTextField(5, Messages.getString("PanelCreateGrid.IntervalImaginaryPart"),true); //$NON-NLS-1$
		intervaly.setText("[-1,1]"); //$NON-NLS-1$
		intervaly.setActionCommand("create"); //$NON-NLS-1$
		intervaly.addActionListener(this);
		intervaly.setToolTipText(Messages.getString("PanelCreateGrid.InsertIntervalForImaginaryPart")); //$NON-NLS-1$
		
		JButton buttoncreate = new JButton(Messages.getString("PanelCreateGrid.Create")); //$NON-NLS-1$
		buttoncreate.setActionCommand("create"); //$NON-NLS-1$
		buttoncreate.addActionListener(this);
		buttoncreate.setToolTipText(Messages.getString("PanelCreateGrid.CreateGrid")); //$NON-NLS-1$
		
		slider = new JSlider();
		slider.setMinimum(AppletComplex2D.GRID_MINSIZE);
		slider.setValue(AppletComplex2D.GRID_DEFAULTSIZE);
		slider.setMaximum(AppletComplex2D.GRID_MAXSIZE);
		// The label is built after setValue, so it starts at the default size; a value of 10 would
		// read "10x10" after the localized prefix.
		label = new JLabel(Messages.getString("PanelCreateGrid.Size") + slider.getValue() + "x" + slider.getValue()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Keeps the label in step while the slider moves; the grid itself is only rebuilt on
		// "create".
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				JSlider slider = (JSlider) evt.getSource();
				int n = slider.getValue();
				label.setText(Messages.getString("PanelCreateGrid.Size") + n + "x" + n); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		});

		// Rows run from top to bottom: size label, slider, real interval row, imaginary interval
		// row, then the button spanning the full width.
		this.add(label, 
					new GridBagConstraints(0, 1, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(slider, 
					new GridBagConstraints(0, 2, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.HORIZONTAL, new Insets(0, 5, 15, 5), 0, 0));
		this.add(new JLabel(Messages.getString("PanelCreateGrid.IntervalRealColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		this.add(intervalx, 
				new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
		this.add(new JLabel(Messages.getString("PanelCreateGrid.IntervalImaginaryColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		this.add(intervaly, 
				new GridBagConstraints(1, 4, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 15, 5), 0, 0));
		
		this.add(buttoncreate, 
				new GridBagConstraints(0, 5, 3, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		
		// Caps the panel's height at 220 pixels, while the 1000-pixel width leaves horizontal
		// growth mostly free.
		setMaximumSize(new Dimension(1000, 220));

	}

}
