/*
 * Collects the parameters of a polar-coordinate net with a cut (centre, radius interval, cut
 * argument, cut radius and cell count) and asks the object creator to build it on the source
 * panel. Pressing Enter in any text field or clicking the button sends the same create command.
 * actionPerformed reads each input through a helper that reports problems on the source panel and
 * returns null; any null stops it before anything is cleared. Only then are old patterns and
 * images removed, the new net built and the destination scene reset.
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
import uibk.mtk.swing.base.DoubleTextField;
import uibk.mtk.swing.base.IntervalTextField;
import uibk.mtk.swing.base.TitledPanel;

/** Erzeugt ein Netz in Polarkoordinaten. */
public class PanelCreateCut extends TitledPanel implements ActionListener {
	
	AppletComplex2D main;
	JLabel label;
	/**
	 * Cell count, limited to GRID_MINSIZE..GRID_MAXSIZE; its value goes straight to
	 * createPolarCoordsCut as n.
	 */
	JSlider slidersize;
	IntervalTextField radiusinterval;
	/**
	 * Free text such as (0,0), parsed by Misc.parsePunkt2D on each create.
	 */
	JTextField center;
	/**
	 * Accepted only in the range [0, 2π), see getArgumentCut.
	 */
	DoubleTextField cutargument;
	/**
	 * Must lie inside the radius interval, see getRadiusCut.
	 */
	DoubleTextField cutradius;
	
	public PanelCreateCut( AppletComplex2D main ) {
		super( Messages.getString( "PanelCreateCut.IntersectionPolarCoordinates"  ) );
		this.main=main;
		initComponents();	
	}
	
	public void actionPerformed( ActionEvent ev ) {
		
		if( ev.getActionCommand().equals("create") ) {
			
			// All three are read before the null test, so each invalid field triggers its own
			// reportError call.
			Punkt2D  center=getCenter();
			Interval radius=getRadiusInterval(); 
			Double argcut=getArgumentCut();
			
			if( center==null || radius==null || argcut==null )
				return;
			
			// Read only after the interval is known, because it is checked against that interval.
			Double radiuscut=getRadiusCut( radius );
			
			if( radiuscut==null )
				return;
					
			// Anzahl Zellen  der Zerlegung
			int n=slidersize.getValue();
			
			// Old mappables go first, so the new net replaces the previous pattern rather than
			// adding to it.
			main.mathpanelsource.clearMappables();
			main.objectcreator.createPolarCoordsCut( center,radius,radiuscut,argcut,n );

			// Images of the old pattern no longer match the new source objects, so they are
			// removed and the destination scene reset.
			main.mathpaneldest.clearMappedObjects();
			main.mathpaneldest.getScene2d().reset();
			main.mathpaneldest.repaint();

			main.mathpanelsource.reportSuccess( Messages.getString( "PanelCreateCut.CreatedIntersection"  ) );
			
			main.mathpanelsource.repaint();
		}
	}
	
	/**
	 * Returns null after reporting if the text can't be parsed or the lower bound is negative; for
	 * example [-1,1] is refused while [0.5,2] passes.
	 */
	private Interval getRadiusInterval() {
		
		Interval interval;
		
		try {
			interval=radiusinterval.getInterval();
		}
		catch( Exception ex ) {
			main.mathpanelsource.reportError( ex );
			return null;
		}
		
		if( interval.a<0.0 ) {
			main.mathpanelsource.reportError( Messages.getString( "PanelCreateCut.ErrorLowerLimit"  ) ); 
			return null;
		}
		
		return interval;
	}

	private Punkt2D getCenter() {

		try {
			return Misc.parsePunkt2D( center.getText(), Messages.getString( "PanelCreateCut.Center"  ) );
		}
		catch( Exception ex ) {
			main.mathpanelsource.reportError( ex );
			return null;
		}
	}
	
	/**
	 * Evaluation and reading share one try block, so a failure in either is reported and gives
	 * null; a value of 1.5 against the interval [0,1] fails the contains test and is reported with
	 * the interval.
	 */
	Double getRadiusCut(  Interval rinterval ) {
		
		double radiuscut;
		
		try {
			cutradius.evaluateInput();
			radiuscut=cutradius.getValue();
		}
		catch( Exception ex ) {
			main.mathpanelsource.reportError( ex );
			return null;
		}
		
		if( !rinterval.contains( radiuscut ) ) {
			
			main.mathpanelsource.reportError( Messages.getString( "PanelCreateCut.ErrorRadiusOfIntersectionNotInInterval"  )+
											  rinterval+Messages.getString( "PanelCreateCut.Included"  )); 
			return null;				
		}
		
		return radiuscut;
	}
	
	/**
	 * Only 0 <= value < 2π is accepted: 3.14 passes, while -0.1 and 6.3 (above 2π ≈ 6.283) are
	 * refused.
	 */
	Double getArgumentCut() {
		
		double argcut;
		
		try {
			cutargument.evaluateInput();
			argcut=cutargument.getValue();
		}
		catch( Exception ex ) {
			main.mathpanelsource.reportError( ex );
			return null;
		}
		
	    // Argument muss in [0,2Pi[ sein
		if( argcut<0.0 || argcut>=2.0d*Math.PI ) {
			main.mathpanelsource.reportError( Messages.getString( "PanelCreateCut.ErrorAngleIsNotIn0T02Pi"  ) );
			return null;
		}
		
		return argcut;
	}

	protected void initComponents() {

		setLayout( new GridBagLayout() );

		setMaximumSize( new Dimension(1000,250) );
		setPreferredSize( new Dimension(1000,250) );
		
		radiusinterval=new IntervalTextField( 6, Messages.getString( "PanelCreateCut.IntervalRadius"  ), true );
		radiusinterval.setText( "[0,1]" );
		
		// All four fields and the button share the command create, so Enter in any field builds
		// the net just like the button.
		radiusinterval.setActionCommand( "create" );
		radiusinterval.addActionListener( this );
		radiusinterval.setToolTipText( Messages.getString( "PanelCreateCut.RadiusPolarCoordinates"  ) );
		
		center=new JTextField(6);
		center.setText( "(0,0)");
		
		center.setActionCommand( "create" );
		center.addActionListener( this );
		center.setToolTipText( Messages.getString( "PanelCreateCut.CenterPolarCoordinates"  ) );

		cutargument=new DoubleTextField( 6, null, null, null, 
										 Messages.getString( "PanelCreateCut.ArgumentOfIntersection"  ) );

		cutargument.setText( Messages.getString( "PanelCreateCut.Pi"  ) );
		
		cutargument.setActionCommand( "create" );
		cutargument.addActionListener( this );
		cutargument.setToolTipText( Messages.getString( "PanelCreateCut.AngleOfTheIntersection"  ) );

		cutradius=new DoubleTextField( 6, null, null, null, 
									   Messages.getString( "PanelCreateCut.RadiusIntersection"  ) );

		cutradius.setText("0");
		
		cutradius.setActionCommand( "create" );
		cutradius.addActionListener( this );
		cutradius.setToolTipText( Messages.getString( "PanelCreateCut.RadiusWhereIntersectionStarts"  ) );

		JButton buttoncreate=new JButton( Messages.getString( "PanelCreateCut.Create"  ) );
		
		buttoncreate.setActionCommand( "create" );
		buttoncreate.addActionListener( this );
		buttoncreate.setToolTipText( Messages.getString( "PanelCreateCut.CreateTheIntersection"  ) );

		// setValue clamps to the range current at that moment, 3..100 after setMinimum, so the
		// default 10 is kept before the maximum drops to 30.
		slidersize=new JSlider();
		slidersize.setMinimum( AppletComplex2D.GRID_MINSIZE );
		slidersize.setValue( AppletComplex2D.GRID_DEFAULTSIZE );
		slidersize.setMaximum( AppletComplex2D.GRID_MAXSIZE );
		
		// With the default 10 the text reads 10x10 after the localized prefix.
		label=new JLabel( Messages.getString( "PanelCreateCut.GridLines"  )+slidersize.getValue()+"x"+slidersize.getValue() );
		
		// The listener only refreshes the label; actionPerformed reads the slider value again on
		// each create.
		slidersize.addChangeListener( new ChangeListener() {
			public void stateChanged( ChangeEvent evt) {
				JSlider slider=(JSlider)evt.getSource();				
				int n=slider.getValue();
				label.setText( Messages.getString( "PanelCreateCut.GridLines"  )+n+"x"+n );
				}
		});		
		
		add( label, new GridBagConstraints(0,1,2,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,5,0),0,0) );
		add( slidersize, new GridBagConstraints(0,2,2,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,15,5),0,0) );
		add( new JLabel( Messages.getString( "PanelCreateCut.CenterColon"  ) ), new GridBagConstraints(0,3,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,5,0),0,0) );
		add( center, new GridBagConstraints(1,3,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
		add( new JLabel( Messages.getString( "PanelCreateCut.IntervalRadiusColon"  ) ), new GridBagConstraints(0,4,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,5,0),0,0) );
		add( radiusinterval, new GridBagConstraints(1,4,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
		add( new JLabel( Messages.getString( "PanelCreateCut.ArgumentIntersectionColon"  ) ), new GridBagConstraints(0,6,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,5,0),0,0) );
		add( cutargument, new GridBagConstraints(1,6,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
		add( new JLabel( Messages.getString( "PanelCreateCut.RadiusIntersectionColon"  ) ), new GridBagConstraints(0,7,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,5,5,0),0,0) );
		add( cutradius, new GridBagConstraints(1,7,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
		add( buttoncreate, new GridBagConstraints(0,8,2,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(10,5,5,5),0,0) );

	}
}
