/*
 * Shows one checkbox for advanced highlighting. When it is toggled, actionPerformed walks the
 * mappable objects held by the applet's source panel and sets each one to the checkbox state, then
 * sets the object creator the same way. The panel keeps no flag of its own: the checkbox is the
 * only place the setting lives here.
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

/** Auswahl, ob die erweiterte Hervorhebung verwendet werden soll. */ 
public class PanelAdvancedHighlight extends TitledPanel implements ActionListener {
	
	AppletComplex2D main;
	
	JCheckBox checkAdvanced;
	
	//***********************************************************************************************

	public PanelAdvancedHighlight( AppletComplex2D main ) {
		super( Messages.getString( "PanelAdvancedHighlight.ExtendedHighlighting"  ) );
		this.main=main;
		initComponents();	
	}
	
	public void actionPerformed( ActionEvent ev ) {
		
		// Only the command given to the checkbox in initComponents is handled; any other event is
		// ignored.
		if( ev.getActionCommand().equals("checkbox") ) {
			
			// Existing objects and the creator get the same flag, so old and newly created
			// objects behave alike.
			Iterator it=main.mathpanelsource.getMappables();
			
			while( it.hasNext() ) {
			
				MappableObject mappable=(MappableObject)it.next();
				mappable.enableAdvancedHighlight( checkAdvanced.isSelected() );
			}
			
			main.objectcreator.enableAdvancedHighLighting( checkAdvanced.isSelected() );						
		}
	}

	protected void initComponents() {

		setLayout( new GridBagLayout() );

		setMaximumSize( new Dimension(1000,80) );
		
		checkAdvanced=new JCheckBox( Messages.getString( "PanelAdvancedHighlight.ExtendedHighlightingSmall"  ) );
		
		checkAdvanced.setActionCommand( "checkbox" );
		checkAdvanced.addActionListener( this );
		checkAdvanced.setToolTipText( Messages.getString( "PanelAdvancedHighlight.DisableExtendedHighlighting"  ) );
		// setSelected fires no action event, so nothing is pushed here; the creator already got
		// the same default in AppletComplex2D.initComponents.
		checkAdvanced.setSelected( AppletComplex2D.DEFAULT_CHECK_ADV_HIGHLIGHT );

		add( checkAdvanced, new GridBagConstraints(0,0,1,1,0.1,0.0,GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,new Insets(0,0,5,5),0,0) );
	}
}
