package uibk.applets.complex2d;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Iterator;

import uibk.applets.complex2d.objects.MappableObject;
import uibk.applets.complex2d.objects.MappedObject;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.lang.Highlightable;

/**
 * Dient als Container für die mapping-Objekte (Urbildmenge). 
 */
public class MathPanelSource extends MathPanel2D {

	/** MathPanel2D  für die Darstellung der Bildmenge. */
	MathPanel2D dest;
	
	/** Setzt die  MathPanel2D  für die Darstellung der Bildmenge. */
	public void setPanelDestination( MathPanel2D dest ) {
		this.dest=dest;
	}
	
	/** Löscht alle mapping-Objekte aus <code>this</code>. */
	public void clearMappables() {

		// alle Objekte der Klasse <code>MappableObject</code> löschen
		delete( MappableObject.class );
	}

	
	/** Hebt zum markierten Objekt das zugehörige Bild in der Bildmenge hervor. */
	public class HighlightImage extends MouseMotionAdapter  {

		/** Überträgt die Hervorhebung auf das Zielpanel. */
		public void mouseMoved(MouseEvent ev) {
			
			// No destination set yet means there is nothing to carry the highlight to.
			if( dest==null )
				return;
			
			MappedObject destnew=null;
			Highlightable destold=dest.getHighLighted();
			
			// Cleared first so moving off every object also drops the old image highlight.
			dest.setHighlightable(null);
			
			if( highlighted!=null && dest!=null ) {
				
				// Only MappableObjects are expected to be highlightable here; any other type would
				// make this cast throw.
				destnew=((MappableObject)highlighted).getMappedObject();
				dest.setHighlightable(destnew);
			}
			
			// Repaints only when the highlighted image really changed, so plain mouse motion over
			// the same object costs no redraw.
			if( destold!=destnew )
				dest.repaint();
		}
	}

	public MathPanelSource() {
		
		super();
		
		// The highlight follows the mouse from the moment the panel exists.
		addMouseMotionListener( new HighlightImage() );
	}
	
	/**
	 * Only MappableObjects are returned, so callers can cast each element.
	 */
	public Iterator getMappables() {
		return super.get( MappableObject.class );
	}
}
