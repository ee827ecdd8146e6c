package uibk.applets.complex2d;

import java.awt.GridLayout;

import uibk.applets.complex2d.objects.ObjectCreator;
import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.swing.appletbase.AppletBase;
import uibk.mtk.swing.base.MPanel;

/**
 * Applet um Urbilder und Bildmengen der komplexen Funktionentheorie darzustellen.
 */
public class AppletComplex2D extends AppletBase {

	/**
	 * Both panels are created with the applet, so the source panel can get its destination and the
	 * object creator can be attached before any control panel reads them.
	 */
	MathPanelSource mathpanelsource=new MathPanelSource();
	MathPanelDest   mathpaneldest  =new MathPanelDest();
	
	/** Für die Darstellung auf <code>mathpanelsource</code> (source 2D). */
	Axes2D axessrc=new Axes2D();

    /** Für die Darstellung auf <code>mathpaneldest</code> (destination 2D) .*/
	Axes2D axesdst=new Axes2D();

	/**
	 * Name of the complex variable used for the functions.
	 */
	static final char VAR='z';

	/** Kleinste erlaubte Anzahl von Zerlegungssegmenten. */
	static final int MIN_DISCRET_SIZE=10;

	/** Größte erlaubte Anzahl von Zerlegungssegmenten. */
	static final int MAX_DISCRET_SIZE=400;

	/** Standard-Anzahl von Zerlegungssegmenten. */
	static final int DEFAULT_DISCRET_SIZE=200;

	/** Kleinste Meshsize für Netze. */
	static final int GRID_MINSIZE=3;

	/** Größte Meshsize für Netze. */
	static final int GRID_MAXSIZE=30;

	/** Standard-Meshsize für Netze. */
	static final int GRID_DEFAULTSIZE=10;

	/** Zeigt an, ob bei der Funktionanalyse auch die Urbilder von Singularitäten verfolgt werden sollen. */ 
	static final boolean DEFAULT_CHECK_SING=true;

	
	/**
	 * Zeigt an, ob bei der Funktionsanalyse zweimal (!) implizite Funktionen aufgelöst werden sollen.<br>
	 * <br>
	 * Es wird empfohlen, diese Option nur zu verwenden, wenn in einer Szene unbedingt eine Kontur von Lebesque-0 
	 * (Urbild von Singularitäten) <b>und<br> 
	 * eine Asymptote bzw. Bild von nicht differenzierbaren Unstetigkeiten</b> (für die Gerade Legesque-0 Mass haben)
	 * 
	 * enthalten sein sollen. (Wird für <code>DEFAULT_CHECK_ADV_HIGHLIGHT=false</code> z.B. 
	 * das Urbild von <code>x=0</code> unter <code>exp(1/x)</code> nicht ausgewertet).
	 */
	static final boolean DEFAULT_CHECK_ADV_HIGHLIGHT=false;

    /**
     * Set by PanelCommand when it builds its tabs, so these stay null until setControlPanel has
     * run.
     */
    PanelDiscretSize paneldiscretsize;
    PanelEnsureZero  panelensurezero;
    ObjectCreator objectcreator; 
    
	/** Initialisiert grafische Komponenten. */
	
	protected void initComponents() {
		
		super.initComponents();
		
		// Both axes show real part horizontally and imaginary part vertically, so source and image
		// plane read the same way.
		axesdst.setCaptionXAxis( Messages.getString( "AppletComplex2D.RealPart"  ) );
		axesdst.setCaptionYAxis( Messages.getString( "AppletComplex2D.ImaginaryPart"  ) );
		axessrc.setCaptionXAxis( Messages.getString( "AppletComplex2D.RealPart"  ) );
		axessrc.setCaptionYAxis( Messages.getString( "AppletComplex2D.ImaginaryPart"  ) );
		
		mathpanelsource.add(axessrc);
		mathpaneldest.add(axesdst);
	
		mathpanelsource.enableHighLighting(true);
		// Without this link the source panel's mouse listener returns at once and no image is
		// highlighted.
		mathpanelsource.setPanelDestination(mathpaneldest);
        
		MPanel main=new MPanel();
		
		// Zero rows and two columns put source and image side by side with a 20 pixel gap.
		main.setLayout( new GridLayout(0,2,20,0) );
		main.add(mathpanelsource);
		main.add(mathpaneldest);
		
		// The creator gets its startup flags here; PanelCheckSing starts from the same
		// DEFAULT_CHECK_SING so the checkbox and the creator agree.
		objectcreator=new ObjectCreator(mathpanelsource);
		objectcreator.enableAdvancedHighLighting(DEFAULT_CHECK_ADV_HIGHLIGHT);
		objectcreator.enableCheckSingularities(DEFAULT_CHECK_SING);
		
		// Same rounding percentage on both scenes so both planes are treated alike.
		mathpanelsource.getScene2d().setRoundingPercent( 5.0d );
		mathpaneldest.getScene2d().setRoundingPercent( 5.0d );
		
		super.setMainPanel(main);
		// PanelCommand reads objectcreator and the panels while it is built, so it has to come
		// after everything above.
		super.setControlPanel( new PanelCommand(this) );
		
	}
	
	public static void main( String[] args ) {
		// Stand-alone start with a 700 by 500 window.
		runmain( new AppletComplex2D(), Messages.getString( "AppletComplex2D.ComplexFunctions"  ), 700, 500 );
	}
}
