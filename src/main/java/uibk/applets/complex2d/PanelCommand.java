/*
 * Builds the control panel as three tabs: function entry with an example loader, pattern creation,
 * and options. Besides laying out child panels, it stores the discretization and ensure-zero
 * panels in fields of the applet. The example loader resets both scenes, removes existing patterns
 * and images, builds a pattern suited to the chosen function and repaints both panels.
 */
package uibk.applets.complex2d;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Interval;
import uibk.mtk.swing.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

/**
 * Bedienfeld mit den Registerkarten Funktion, Muster und Optionen. 
 */
public class PanelCommand extends MPanel {
	
	final AppletComplex2D main;
	
	/** Grundkonstruktor. */
	public PanelCommand( final AppletComplex2D main  ) {
		
		super();
		this.main=main;
		initComponents();	
	}

	void initComponents() {
		
		setBorder( BorderFactory.createLineBorder( Color.black) ); 
			
		setLayout( new BoxLayout(this,BoxLayout.Y_AXIS) );
		
		MPanel panelcomplexfunction=new MPanel();
		MPanel panelpattern        =new MPanel();
		MPanel panelsettings       =new MPanel();

		panelcomplexfunction.setLayout( new BoxLayout(panelcomplexfunction,BoxLayout.Y_AXIS) );
		panelpattern.setLayout( new BoxLayout(panelpattern,BoxLayout.Y_AXIS) );
		panelsettings.setLayout( new BoxLayout(panelsettings,BoxLayout.Y_AXIS) );
		
		PanelFunction  panelfunction=new PanelFunction(main);
		            // Stored on the applet rather than kept local, so other classes reach these
		            // two panels through main once this method has run.
		            main.paneldiscretsize=new PanelDiscretSize();
		            main.panelensurezero=new PanelEnsureZero(main);
		      
		// The function panel's text field is the single target field handed to the example loader
		// along with the input strings below.
		panelcomplexfunction.add( createPanelLoadExamples(panelfunction.textFunction) );
		panelcomplexfunction.add( panelfunction );

		panelpattern.add( new PanelLoadPattern(main) );
		
		panelsettings.add( main.paneldiscretsize );
		panelsettings.add( main.panelensurezero );
		panelsettings.add( new PanelAdvancedHighlight(main) );
		panelsettings.add( new PanelCheckSing(main) );
		
		JTabbedPane tabbedpane=new JTabbedPane();
		
		tabbedpane.setMaximumSize( new Dimension(2000,2000) );
        tabbedpane.addTab( Messages.getString( "PanelCommand.Function"  ), null, panelcomplexfunction,
        		Messages.getString( "PanelCommand.DefineAndMapaComplexFunction"  ) );
        tabbedpane.addTab( Messages.getString( "PanelCommand.Pattern"  ), null, panelpattern,
        		Messages.getString( "PanelCommand.CreateDifferentPatterns"  ) );
        tabbedpane.addTab( Messages.getString( "PanelCommand.Options"  ), null, panelsettings,
        		Messages.getString( "PanelCommand.Options"  ) );
        add( tabbedpane);

	}
	
	MPanel createPanelLoadExamples( JTextField textfield ) {
		
		// str holds the five labels and input the matching field text; the fifth label is
		// localized, yet its input is exp(z) and the branch below builds a house for it.
		String[]    str={"log(z)","z^2","exp(z)","z*(i+1)/2",Messages.getString( "PanelCommand.ExpWithHouse"  )};
		JTextField[] text={textfield};

		String[][] input={ {"log(z)"}, {"z^2"}, {"exp(z)"}, {"z*(i+1)/2"}, {"exp(z)"} };
		
		PanelLoadExample.LoadAction action=new PanelLoadExample.LoadAction() {
			
			// One action serves every entry and picks its pattern by comparing item with the
			// labels in str, so a label changed there must change in its branch too.
			public void execute( String item ) {
				
				// Resetting and clearing first means a loaded example replaces the previous
				// pattern instead of piling onto it.
				main.mathpanelsource.getScene2d().reset();
				main.mathpaneldest.getScene2d().reset();

				main.mathpanelsource.clearMappables();
				main.mathpaneldest.clearMappedObjects();

				// Same argument order as in PanelCreateCut: centre (0,0), radius interval [0.3,1],
				// cut radius 0.3, cut argument pi, 10 cells.
				if( item.equals("log(z)") )
					main.objectcreator.createPolarCoordsCut(
							new Punkt2D(0.0d,0.0d),new Interval(0.3d,1.0d),0.3d,Math.PI,10);
				
				if( item.equals("z^2") )
					main.objectcreator.createGrid(
							main.mathpanelsource.getScene2d().getCoordinates(),10,10);
				
				// Limits are set first because createGrid then reads the coordinates; swapped, the
				// grid would cover the reset range.
				if( item.equals("exp(z)") ) {
					
					main.mathpanelsource.getScene2d().setLimits(
							-Math.PI,Math.PI,-Math.PI,Math.PI);
						
					main.objectcreator.createGrid(
							main.mathpanelsource.getScene2d().getCoordinates(),11,11);
				}	
				
				if( item.equals("z*(i+1)/2") ) {
										
					main.mathpanelsource.getScene2d().setLimits(-1.0d,1.0d,-1.0d,1.0d);

						main.objectcreator.createHouse(
								main.mathpanelsource.getScene2d().getCoordinates() );
				}	
				
				// Here the house is built from a fixed rect rather than the scene, so creating
				// before setLimits gives the same result.
				if( item.equals( Messages.getString( "PanelCommand.ExpWithHouse"  ) ) ) {

					CoordinateRect2D rect=new CoordinateRect2D(0.0d,1.0d,-4.0,4.0);
					main.objectcreator.createHouse( rect );
					
					main.mathpanelsource.getScene2d().setLimits(rect);					
				}
				
				main.mathpanelsource.repaint();
				main.mathpaneldest.repaint();
			}
		};
					
		// One entry per label, all sharing the same action instance.
		PanelLoadExample.LoadAction[]  actions=new PanelLoadExample.LoadAction[]{ action, action, action, action, action }; 
						
		return new PanelLoadExample( Messages.getString( "PanelCommand.Examples"  ),
									 Messages.getString( "PanelCommand.LoadExample"  ), 
									 str, text, input, actions );
	}
}
