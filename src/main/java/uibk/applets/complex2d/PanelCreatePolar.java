/*
 * Builds a titled panel that reads a center point, a radius interval, an argument interval and a
 * line count. On "create" it replaces the source objects with polar coordinate lines around that
 * center. Each getter reports its own parse or range error on the source panel and returns null,
 * and the handler only proceeds when all three values are present. It passes the start angle and
 * angular span to main.objectcreator.createPolarCoords, then clears and resets the destination and
 * repaints. Unlike the grid panel, the source view's limits are left as they are.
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
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Interval;
import uibk.mtk.math.parsing.Misc;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel that asks for center, radius interval and argument interval to construct
 * polar coordinates to be mapped by input function.
 * 
 * 
 */
public class PanelCreatePolar extends TitledPanel implements ActionListener {

	/**
	 * Applet reference used to reach both math panels and the object creator.
	 */
	AppletComplex2D main;
	JLabel label;
	/**
	 * The chosen value is passed as the line count to createPolarCoords; the label beside it shows
	 * it as "n x n".
	 */
	JSlider slidersize;
	IntervalTextField radiusinterval;
	/**
	 * Plain text field holding the center, parsed by Misc.parsePunkt2D when "create" runs.
	 */
	JTextField center;
	IntervalTextField arginterval;

	/**
	 * Creates a new instance of PanelCreatePolar.
	 * 
	 * @param main
	 *            Reference to the main {@link AppletComplex2D}
	 */
	public PanelCreatePolar(AppletComplex2D main) {
		super(Messages.getString("PanelCreatePolar.PolarCoordinates")); //$NON-NLS-1$
		this.main = main;
		initComponents();
	}

	/**
	 * Enter in any of the three text fields, or the button, arrives here with the "create"
	 * command.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (ev.getActionCommand().equals("create")) { //$NON-NLS-1$
			Punkt2D center = getCenter();
			Interval radius = getRadiusInterval();
			Interval arg = getArgInterval();
			// All three getters run before this test, so every invalid field gets its error
			// reported before the handler stops without clearing anything.
			if ((center == null) || (radius == null) || (arg == null))
				return;

			int n = slidersize.getValue();
			main.mathpanelsource.clearMappables();
			// The argument interval becomes a start angle and a span: the default "[0,2pi]" gives
			// start 0 and span about 6.283, and [1,3] gives start 1 and span 2.
			main.objectcreator.createPolarCoords(center, arg.a, arg.b - arg.a, radius, n);

			// reset destination
			main.mathpaneldest.clearMappedObjects();
			// The destination's old mapped images no longer match the new source, so they are
			// cleared and its scene is reset.
			main.mathpaneldest.getScene2d().reset();
			main.mathpaneldest.repaint();
			main.mathpanelsource.reportSuccess(
					Messages.getString("PanelCreatePolar.CreatedPolarCoordinates")); //$NON-NLS-1$
			main.mathpanelsource.repaint();
		}
	}

	/**
	 * Returns the radius interval, or null if it fails to parse or starts below zero; for example,
	 * [-1,1] is rejected and [0,1] is accepted.
	 */
	Interval getRadiusInterval() {
		Interval interval;
		try {
			interval = radiusinterval.getInterval();
		} catch (Exception ex) {
			this.main.mathpanelsource.reportError(ex);
			return null;
		}

		// Only the lower end is checked, so any interval whose start is at least zero passes this
		// test.
		if (interval.a < 0.0) {
			main.mathpanelsource.reportError(
					Messages.getString("PanelCreatePolar.ErrorLowerBoundary")); //$NON-NLS-1$
			return null;
		} else
			return interval;
	}

	/**
	 * Returns the argument interval, or null if it fails to parse, starts below zero or is longer
	 * than 2π.
	 */
	Interval getArgInterval() {
		Interval interval = null;
		try {
			interval = arginterval.getInterval();
		} catch (Exception ex) {
			this.main.mathpanelsource.reportError(ex);
			return null;
		}
		// Angles must start at zero or above, so [-1,1] is rejected here.
		if (interval.a < 0.0) {
			main.mathpanelsource.reportError(
					Messages.getString("PanelCreatePolar.ErrorUpperBoundary")); //$NON-NLS-1$
			return null;
		}
		// The test is strict, so a span of exactly 2π, as in the default, is accepted, while [0,7]
		// is rejected.
		if (interval.getLength() > 2 * Math.PI) {
			main.mathpanelsource.reportError(
					Messages.getString("PanelCreatePolar.ErrorIntervalLength"));
			return null;
		}
		return interval;
	}

	/**
	 * Parses the center text, "(0,0)" by default, into a point, or returns null after reporting
	 * the parse exception.
	 */
	private Punkt2D getCenter() {
		try {
			return Misc.parsePunkt2D(center.getText(), Messages.getString("PanelCreatePolar.Center")); //$NON-NLS-1$
		} catch (Exception ex) {
			this.main.mathpanelsource.reportError(ex);
			return null;
		}
	}

	/**
	 * Builds every control and lays it out; the constructor calls it before the handler can run.
	 */
	protected void initComponents() {
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(1000, 220));
		setPreferredSize(new Dimension(1000,220));
		radiusinterval =
			new IntervalTextField(6, Messages.getString("PanelCreatePolar.IntervalRadius"),true); //$NON-NLS-1$
		radiusinterval.setText("[0,1]"); //$NON-NLS-1$
		radiusinterval.setActionCommand("create"); //$NON-NLS-1$
		radiusinterval.addActionListener(this);
		radiusinterval.setToolTipText(
				Messages.getString("PanelCreatePolar.IntervalForRadiusInPolarCoordinates")); //$NON-NLS-1$
		arginterval =
			new IntervalTextField(6, Messages.getString("PanelCreatePolar.IntervalArgument"),true); //$NON-NLS-1$
		// The default argument range covers one full turn.
		arginterval.setText("[0,2pi]"); //$NON-NLS-1$
		arginterval.setActionCommand("create"); //$NON-NLS-1$
		arginterval.addActionListener(this);
		arginterval.setToolTipText(Messages.getString("PanelCreatePolar.IntervalRadiusArgument")); //$NON-NLS-1$
		center = new JTextField(6);
		center.setText("(0,0)"); //$NON-NLS-1$
		center.setActionCommand("create"); //$NON-NLS-1$
		center.addActionListener(this);
		center.setToolTipText(
				Messages.getString("PanelCreatePolar.CenterOfPolarCoordinates")); //$NON-NLS-1$
		
		JButton buttoncreate = new JButton(Messages.getString("PanelCreatePolar.Create")); //$NON-NLS-1$
		buttoncreate.setActionCommand("create"); //$NON-NLS-1$
		buttoncreate.addActionListener(this);
		buttoncreate.setToolTipText(Messages.getString("PanelCreatePolar.CreateIntersection")); //$NON-NLS-1$
		
		// The slider is configured the same way as the one in the grid panel, and its value feeds
		// the line count.
		slidersize = new JSlider();
		slidersize.setMinimum(AppletComplex2D.GRID_MINSIZE);
		slidersize.setValue(AppletComplex2D.GRID_DEFAULTSIZE);
		slidersize.setMaximum(AppletComplex2D.GRID_MAXSIZE);
		label = new JLabel(Messages.getString("PanelCreatePolar.GridLinesColon") + slidersize.getValue() + "x" + slidersize.getValue()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Updates only the label text; the polar lines are rebuilt only on "create".
		slidersize.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				JSlider slider = (JSlider) evt.getSource();
				int n = slider.getValue();
				label.setText(Messages.getString("PanelCreatePolar.GridLinesColon") + n + "x" + n); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		});

		// layout
		this.add(label, new GridBagConstraints(0, 1, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		// From the top down: size label, slider, then the center, radius and argument rows.
		this.add(slidersize, new GridBagConstraints(0, 2, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 15, 5), 0, 0));

		this.add(new JLabel(Messages.getString("PanelCreatePolar.CenterColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(center, new GridBagConstraints(1, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));

		this.add(new JLabel(Messages.getString("PanelCreatePolar.IntervalRadiusColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 4, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(radiusinterval, new GridBagConstraints(1, 4, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));

		this.add(new JLabel(Messages.getString("PanelCreatePolar.IntervalArgumentColon")), //$NON-NLS-1$
				new GridBagConstraints(0, 5, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(arginterval, new GridBagConstraints(1, 5, 1, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
		
		// The button sits in row 6, spans both columns and has 10 extra pixels of top inset to
		// separate it from the fields.
		this.add(buttoncreate, new GridBagConstraints(0, 6, 2, 1, 0.1, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 5, 5, 5), 0, 0));

	}

}
