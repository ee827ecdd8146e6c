/*
 * Shows one checkbox that decides whether singularities are checked when images are computed. A
 * toggle copies the checkbox state onto every MappableObject the source panel currently holds and
 * then onto the object creator, so patterns made later start with the same setting.
 */
package uibk.applets.complex2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JCheckBox;

import uibk.applets.complex2d.objects.MappableObject;
import uibk.mtk.swing.base.TitledPanel;

/** Auswahl, ob bei der Bildsuche auf Singularitäten geprüft werden soll. */ 
public class PanelCheckSing extends TitledPanel implements ActionListener {
	
	AppletComplex2D main;
	
	JCheckBox checkTestSing;
	
	//***********************************************************************************************

	public PanelCheckSing( AppletComplex2D main ) {
		super( Messages.getString( "PanelCheckSing.CheckForSingularities"  ) );
		this.main=main;
		initComponents();	
	}
	
	public void actionPerformed( ActionEvent ev ) {
		
		if( ev.getActionCommand().equals("checkbox") ) {
			
			// With no patterns on the source panel the loop does nothing and only the creator
			// changes.
			Iterator it=main.mathpanelsource.getMappables();
			
			while( it.hasNext() ) {
			
				MappableObject mappable=(MappableObject)it.next();
				mappable.enableCheckSingularities( checkTestSing.isSelected() );
			}
			
			main.objectcreator.enableCheckSingularities( checkTestSing.isSelected() );						
		}
	}

	protected void initComponents() {

		setLayout( new GridBagLayout() );

		setMaximumSize( new Dimension(1000,80) );
		
		checkTestSing=new JCheckBox( Messages.getString( "PanelCheckSing.CheckForSingularitiesSmall"  ) );
		
		checkTestSing.setActionCommand( "checkbox" );
		checkTestSing.addActionListener( this );
		checkTestSing.setToolTipText( Messages.getString( "PanelCheckSing.CheckForSingularities"  ) );
		// Starts from DEFAULT_CHECK_SING, the value AppletComplex2D also gives the creator;
		// setSelected fires no action event, so the two agree without a call here.
		checkTestSing.setSelected( AppletComplex2D.DEFAULT_CHECK_SING );

		add( checkTestSing, new GridBagConstraints(0,0,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
	}
}
