package uibk.applets.complex2d;

import uibk.applets.complex2d.objects.MappedObject;
import uibk.mtk.draw2d.base.MathPanel2D;

/**
 * Dient als Container für die gemappten Objekte (Bildmenge). 
 */
public class MathPanelDest extends MathPanel2D {

	/** Löscht alle gemappten Objekte aus <code>this</code>. */
	public void clearMappedObjects() {

		// alle Objekte der Klasse <code>MappedObject</code> löschen
		delete( MappedObject.class );
	}

}
