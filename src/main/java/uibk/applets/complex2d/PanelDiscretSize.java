package uibk.applets.complex2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel that controls the discretization size.
 * 
 * 
 */
public class PanelDiscretSize extends TitledPanel {

	JLabel label;
	JSlider slider;

	/**
	 * Creates a new instance of PanelDiscretSize.
	 */
	public PanelDiscretSize() {
		super(Messages.getString("PanelDiscretSize.Discretize")); //$NON-NLS-1$
		initComponents();
	}

	/**
	 * The result always lies in 10..400, the slider's range.
	 */
	public int getDiscretizationNum() {
		return slider.getValue();
	}

	private void initComponents() {
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(1000,80));
		setPreferredSize(new Dimension(1000,80));
		slider = new JSlider();
		// The minimum and the maximum of 400 are set before the value so that 200 is not clamped
		// to the slider's default maximum of 100.
		slider.setMinimum(AppletComplex2D.MIN_DISCRET_SIZE);
		slider.setMaximum(AppletComplex2D.MAX_DISCRET_SIZE);
		slider.setValue(AppletComplex2D.DEFAULT_DISCRET_SIZE);
		label = new JLabel(Messages.getString("PanelDiscretSize.DiscretizeColon") + slider.getValue() + //$NON-NLS-1$
				Messages.getString("PanelDiscretSize.PointsPerObject")); //$NON-NLS-1$
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				label.setText(Messages.getString("PanelDiscretSize.DiscretizeColon") + slider.getValue() + //$NON-NLS-1$
						Messages.getString("PanelDiscretSize.PointsPerObject")); //$NON-NLS-1$
			}
		});

		this.add(label, new GridBagConstraints(0, 1, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
		this.add(slider, new GridBagConstraints(0, 2, 2, 1, 0.1, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
	}

}
