/*
 * Drives the complex-mapping applet end to end through its Swing components: choosing examples,
 * creating patterns from text fields, mapping formulas and moving the mouse. It then checks figure
 * counts, scene limits, highlights and the last message on each panel. Components are located by
 * type with a depth-first search, and the private message state of MathPanel2D is read by
 * reflection. Every test starts from a freshly initialised applet with both planes sized 300 by
 * 400 pixels.
 */
package uibk.applets.complex2d;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import uibk.applets.complex2d.objects.MappableCircleSector;
import uibk.applets.complex2d.objects.MappableLine;
import uibk.applets.complex2d.objects.MappableObject;
import uibk.applets.complex2d.objects.MappedObject;
import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.lang.Highlightable;
import uibk.mtk.swing.PanelLoadExample;

/** The program's jobs, through the applet as init() joins it. */
class AppletComplex2DTest {

	AppletComplex2D applet;
	PanelFunction function;
	PanelLoadPattern pattern;

	/**
	 * Runs before every test on a new applet, so figures, messages and options never carry over
	 * between tests.
	 */
	@BeforeEach
	void start() {
		applet = new AppletComplex2D();
		applet.init();
		function = find(applet, PanelFunction.class);
		pattern = find(applet, PanelLoadPattern.class);
		// Without a size, Scene2D would map onto a width and height of 1 pixel, and the pixel
		// positions used in the mouse tests would collapse.
		applet.mathpanelsource.setSize(300, 400);
		applet.mathpaneldest.setSize(300, 400);
	}

	/**
	 * Depth-first search in component order that returns the first match; the container itself is
	 * not tested, and null means no match.
	 */
	static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static int count(MathPanel2D panel, Class<?> type) {
		int n = 0;
		// get copies the matching objects first, so the count reflects the moment of the call.
		for (Iterator<?> it = panel.get(type); it.hasNext(); it.next())
			n++;
		return n;
	}

	static Object field(Object object, String name) throws Exception {
		// Always reads a field declared in MathPanel2D itself, which also works on subclass
		// instances; a null object reads a static field such as ERROR.
		Field f = MathPanel2D.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(object);
	}

	/** The source panel's last message if it is an error, else null. */
	String error() throws Exception {
		MathPanel2D p = applet.mathpanelsource;
		// Comparing by identity with the ERROR constant works because showMessage stores the
		// constant itself; a later message of another kind makes this return null even after an
		// earlier error.
		return field(p, "messagecolor") == field(null, "ERROR") ? (String) field(p, "message") : null;
	}

	String success() throws Exception {
		MathPanel2D p = applet.mathpanelsource;
		return field(p, "messagecolor") == field(null, "SUCCESS") ? (String) field(p, "message") : null;
	}

	void choose(PanelLoadExample chooser, int item) {
		// Selects the entry, then clicks component 1, the button PanelLoadExample adds after the
		// combo box; doClick(0) fires at once without a pressed delay.
		find(chooser, JComboBox.class).setSelectedIndex(item);
		((JButton) chooser.getComponent(1)).doClick(0);
	}

	void map(String formula) {
		function.textFunction.setText(formula);
		// Runs the field's action listeners synchronously, as pressing Enter would.
		function.textFunction.postActionEvent();
	}

	void moveMouse(int x, int y) {
		// Calls each motion listener directly instead of going through the event queue;
		// MathPanel2D's own listener finds a figure only if highlighting is enabled.
		MouseEvent ev = new MouseEvent(applet.mathpanelsource, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false);
		for (MouseMotionListener l : applet.mathpanelsource.getMouseMotionListeners())
			l.mouseMoved(ev);
	}

	MappableObject firstMappable() {
		return (MappableObject) applet.mathpanelsource.getMappables().next();
	}

	@Test
	void startShowsBothPlanesWithAxesAndTheThreeTabs() {
		assertSame(applet.mathpanelsource, find(applet, MathPanelSource.class));
		assertSame(applet.mathpaneldest, find(applet, MathPanelDest.class));
		assertEquals(1, count(applet.mathpanelsource, Axes2D.class));
		assertEquals(1, count(applet.mathpaneldest, Axes2D.class));
		JTabbedPane tabs = find(applet, JTabbedPane.class);
		assertEquals(3, tabs.getTabCount());
		assertEquals("Function", tabs.getTitleAt(0));
		assertEquals("Pattern", tabs.getTitleAt(1));
		assertEquals("Options", tabs.getTitleAt(2));
		assertNotNull(applet.paneldiscretsize);
		assertNotNull(applet.panelensurezero);
	}

	@Test
	void eachExampleFillsTheFormulaAndDrawsItsFigure() throws Exception {
		PanelLoadExample examples = find(applet, PanelLoadExample.class);
		// Parallel tables by example index: the formula each example loads, and how many lines and
		// circle sectors it draws in the source plane.
		String[] formulas = { "log(z)", "z^2", "exp(z)", "z*(i+1)/2", "exp(z)" };
		int[] lines = { 10, 20, 22, 9, 9 };
		int[] sectors = { 10, 0, 0, 0, 0 };
		for (int i = 0; i < formulas.length; i++) {
			choose(examples, i);
			assertEquals(formulas[i], function.textFunction.getText());
			assertEquals(lines[i], count(applet.mathpanelsource, MappableLine.class), formulas[i]);
			assertEquals(sectors[i], count(applet.mathpanelsource, MappableCircleSector.class));
			map(formulas[i]);
			// One image per source figure is expected in the destination.
			assertEquals(lines[i] + sectors[i], count(applet.mathpaneldest, MappedObject.class));
			assertNull(error());
		}
		// the house of the last example stands in the strip 0..1 x -4..4
		CoordinateRect2D limits = applet.mathpanelsource.getScene2d().getCoordinates();
		assertEquals(-4.0, limits.ymin);
		assertEquals(1.0, limits.xmax);
	}

	@Test
	void mapDrawsTheImagesFittedToThem() throws Exception {
		choose(find(applet, PanelLoadExample.class), 1); // grid on [-1,1]x[-1,1]
		// 2pi*z scales [-1,1] x [-1,1] to [-2pi,2pi] on both axes, so the fitted limits reach -2pi
		// and 2pi.
		map("2pi*z");
		assertEquals(20, count(applet.mathpaneldest, MappedObject.class));
		CoordinateRect2D fitted = applet.mathpaneldest.getScene2d().getCoordinates();
		assertEquals(-2 * Math.PI, fitted.xmin, 1e-9);
		assertEquals(2 * Math.PI, fitted.ymax, 1e-9);
		assertNotNull(success());
		// (z+i)/2 maps the square to x in [-0.5,0.5] and y in [0,1], giving ymin 0 and xmax 0.5;
		// getCoordinates returns these limits, not the widened visible range.
		map("(z+i)/2");
		fitted = applet.mathpaneldest.getScene2d().getCoordinates();
		assertEquals(0.0, fitted.ymin, 1e-9);
		assertEquals(0.5, fitted.xmax, 1e-9);
	}

	@Test
	void badFormulasAndMissingFiguresMapNothing() throws Exception {
		choose(find(applet, PanelLoadExample.class), 1);
		// A valid map first leaves images in the destination, so the later empty count shows that
		// a failed map removes them.
		map("z");
		map("q(z)");
		assertTrue(error().contains("q"));
		assertEquals(0, count(applet.mathpaneldest, MappedObject.class));
		// With no figure left, the same map must fail with exactly this message.
		applet.mathpanelsource.clearMappables();
		map("z");
		assertEquals("Error: there is no figure to map", error());
	}

	@Test
	void deleteClearsBothPlanes() throws Exception {
		choose(find(applet, PanelLoadExample.class), 2);
		map("exp(z)");
		// The delete button is the second child of the parent of the first button found in the
		// function panel.
		JButton delete = (JButton) find(function, JButton.class).getParent().getComponent(1);
		delete.doClick(0);
		assertEquals(0, count(applet.mathpanelsource, MappableObject.class));
		assertEquals(0, count(applet.mathpaneldest, MappedObject.class));
		// The source limits are expected back at xmax 1, the bound that Scene2D.reset sets.
		assertEquals(1.0, applet.mathpanelsource.getScene2d().getCoordinates().xmax);
		assertEquals("Deleted all", field(applet.mathpanelsource, "message"));
	}

	@Test
	void theChooserSwitchesThePatternPanels() {
		PanelLoadExample chooser = find(pattern, PanelLoadExample.class);
		Component[] panels = { pattern.panelgrid, pattern.panelpolar, pattern.panelhouse, pattern.panelcut };
		assertTrue(pattern.panelgrid.isVisible());
		// Each choice switches away from a different panel, and only the chosen panel may be
		// visible afterwards.
		for (int i : new int[] { 3, 1, 2, 0 }) {
			choose(chooser, i);
			for (int j = 0; j < panels.length; j++)
				assertEquals(i == j, panels[j].isVisible());
		}
	}

	@Test
	void createGridFromItsFields() throws Exception {
		pattern.panelgrid.intervalx.setText("[0,2]");
		pattern.panelgrid.intervaly.setText("[1,pi]");
		// A slider value of 5 is expected to yield 10 lines in all.
		pattern.panelgrid.slider.setValue(5);
		// Firing one field's action creates the grid from all of its fields.
		pattern.panelgrid.intervalx.postActionEvent();
		assertEquals(10, count(applet.mathpanelsource, MappableLine.class));
		CoordinateRect2D limits = applet.mathpanelsource.getScene2d().getCoordinates();
		// The source limits are expected to equal the two intervals, here ymax pi and xmin 0.
		assertEquals(Math.PI, limits.ymax);
		assertEquals(0.0, limits.xmin);
		assertEquals("Grid created", success());
	}

	@Test
	void createPolarCoordinatesFromItsFields() throws Exception {
		pattern.panelpolar.center.setText("(1,pi/2)");
		pattern.panelpolar.radiusinterval.setText("[1,2]");
		pattern.panelpolar.arginterval.setText("[0,pi]");
		pattern.panelpolar.slidersize.setValue(4);
		pattern.panelpolar.center.postActionEvent();
		assertEquals(4, count(applet.mathpanelsource, MappableCircleSector.class));
		assertEquals(4, count(applet.mathpanelsource, MappableLine.class));
		CoordinateRect2D limits = applet.mathpanelsource.getScene2d().getCoordinates();
		// With center (1, pi/2), radius up to 2 and arguments from 0 to pi, the leftmost point is
		// 1 - 2 = -1 and the top is pi/2 + 2.
		assertEquals(-1.0, limits.xmin, 1e-12);
		assertEquals(Math.PI / 2 + 2, limits.ymax, 1e-12);
		assertEquals("Polar coordinates created", success());
	}

	@Test
	void createHouseFromItsFields() throws Exception {
		pattern.panelhouse.intervalx.setText("[0,4]");
		pattern.panelhouse.intervaly.setText("[0,2]");
		pattern.panelhouse.intervaly.postActionEvent();
		assertEquals(9, count(applet.mathpanelsource, MappableLine.class));
		assertEquals(4.0, applet.mathpanelsource.getScene2d().getCoordinates().xmax);
		assertEquals("House created", success());
	}

	@Test
	void createPolarGridWithACutFromItsFields() throws Exception {
		pattern.panelcut.cutradius.setText("0.5");
		pattern.panelcut.slidersize.setValue(4);
		pattern.panelcut.cutargument.postActionEvent(); // argument "pi" by default
		assertEquals(4, count(applet.mathpanelsource, MappableCircleSector.class));
		assertEquals(4, count(applet.mathpanelsource, MappableLine.class));
		assertEquals("Polar grid with a cut created", success());
		// a gap round 0 degrees is not highlighted, here at 1 degree
		pattern.panelcut.cutargument.setText("6.25");
		// Argument 6.25 puts the cut a little below 2pi; the mouse point (1, 0.02) has an argument
		// of about 0.02, just past 0, and is expected to stay unhighlighted.
		pattern.panelcut.cutargument.postActionEvent();
		MathPanel2D src = applet.mathpanelsource;
		moveMouse(src.getScene2d().xToPixel(1.0), src.getScene2d().yToPixel(0.02));
		assertNull(src.getHighLighted());
	}

	@Test
	void eachCreatePanelRefusesBadInputAndCreatesNothing() throws Exception {
		// Each row gives the field to spoil, its bad text, and the field whose action is fired.
		Object[][] cases = {
				{ pattern.panelgrid.intervalx, "[1", pattern.panelgrid.intervalx },
				{ pattern.panelgrid.intervaly, "[2,1]", pattern.panelgrid.intervaly },
				{ pattern.panelhouse.intervalx, "[a,1]", pattern.panelhouse.intervalx },
				{ pattern.panelpolar.radiusinterval, "[-1,1]", pattern.panelpolar.radiusinterval },
				{ pattern.panelpolar.arginterval, "[-1,1]", pattern.panelpolar.arginterval },
				{ pattern.panelpolar.arginterval, "[0,7]", pattern.panelpolar.arginterval },
				{ pattern.panelpolar.center, "(0,", pattern.panelpolar.center },
				{ pattern.panelcut.radiusinterval, "[-1,1]", pattern.panelcut.radiusinterval },
				{ pattern.panelcut.cutradius, "2", pattern.panelcut.cutradius },
				{ pattern.panelcut.cutargument, "7", pattern.panelcut.cutargument },
				{ pattern.panelcut.center, "(0,", pattern.panelcut.center } };
		for (Object[] c : cases) {
			javax.swing.JTextField field = (javax.swing.JTextField) c[0];
			String old = field.getText();
			field.setText((String) c[1]);
			((javax.swing.JTextField) c[2]).postActionEvent();
			assertNotNull(error(), (String) c[1]);
			assertEquals(0, count(applet.mathpanelsource, MappableObject.class), (String) c[1]);
			// Restoring the old text keeps exactly one bad field per case.
			field.setText(old);
		}
		// The last case spoils a center field, so the message begins with that field's name.
		assertTrue(error().startsWith("Center"));
	}

	@Test
	void pointsPerObjectSetsTheDiscretization() {
		choose(find(applet, PanelLoadExample.class), 1);
		// A slider value of 10 is expected to become the point count of each mapped figure and of
		// its iterator.
		applet.paneldiscretsize.slider.setValue(10);
		map("z^2");
		assertEquals(10, firstMappable().getDiscretSize());
		assertEquals(10, firstMappable().getIterator().numberOfElements());
	}

	@Test
	void originStaysInViewOfEachPlane() {
		// A grid on [2,3] x [2,3] keeps 0 out of view, so the left edge of the source plane is
		// positive.
		pattern.panelgrid.intervalx.setText("[2,3]");
		pattern.panelgrid.intervaly.setText("[2,3]");
		pattern.panelgrid.intervalx.postActionEvent();
		map("z");
		MathPanel2D src = applet.mathpanelsource, dst = applet.mathpaneldest;
		assertTrue(src.getScene2d().pixelToX(0) > 0);
		applet.panelensurezero.checkZeroSource.doClick(0);
		// ensureZero only widens the limits to 0, so pixelToX(0), which is vxmin, can fall below 0
		// only through a positive margin from setRoundingPercent.
		assertTrue(src.getScene2d().pixelToX(0) < 0);
		assertTrue(src.getScene2d().pixelToY(src.getHeight() - 1) < 0);
		// Each plane has its own switch, so the destination is unaffected until its own box is
		// clicked.
		assertTrue(dst.getScene2d().pixelToX(0) > 0);
		applet.panelensurezero.checkZeroDest.doClick(0);
		assertTrue(dst.getScene2d().pixelToX(0) < 0);
		applet.panelensurezero.checkZeroSource.doClick(0);
		assertTrue(src.getScene2d().pixelToX(0) > 0);
	}

	/** Does the highlight paint the yellow end of the extended gradient? */
	static boolean paintsYellow(Highlightable object) {
		// A TYPE_INT_RGB image starts all black, so only pixels that the highlight paints can
		// match.
		BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
		object.highlight(image, image.createGraphics());
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 400; y++) {
				Color c = new Color(image.getRGB(x, y));
				// Strong red and green with little blue counts as yellow, and the first such pixel
				// ends the scan.
				if (c.getRed() > 200 && c.getGreen() > 200 && c.getBlue() < 100)
					return true;
			}
		return false;
	}

	@Test
	void extendedHighlightingPaintsAGradientAndLeavesTheOriginAlone() {
		PanelAdvancedHighlight panel = find(applet, PanelAdvancedHighlight.class);
		pattern.panelgrid.intervalx.setText("[2,3]");
		pattern.panelgrid.intervaly.setText("[2,3]");
		pattern.panelgrid.intervalx.postActionEvent();
		// Before the extended mode is switched on, the plain highlight paints no yellow.
		assertFalse(paintsYellow(firstMappable()));
		panel.checkAdvanced.doClick(0);
		// Switching the mode on must not move the source view onto the origin.
		assertTrue(applet.mathpanelsource.getScene2d().pixelToX(0) > 0);
		assertTrue(paintsYellow(firstMappable()));
		pattern.panelgrid.intervalx.postActionEvent();
		map("z");
		assertTrue(paintsYellow(firstMappable()));
		assertTrue(paintsYellow(firstMappable().getMappedObject()));
		// With zero kept in view and the mode switched off again, no yellow is painted.
		applet.panelensurezero.checkZeroSource.doClick(0);
		panel.checkAdvanced.doClick(0);
		assertTrue(applet.mathpanelsource.getScene2d().pixelToX(0) < 0);
		assertFalse(paintsYellow(firstMappable()));
	}

	@Test
	void singularityCheckBreaksTheCurveOrRefusesTheMap() throws Exception {
		PanelCheckSing panel = find(applet, PanelCheckSing.class);
		// Firing the center field creates a polar figure from the default field texts.
		pattern.panelpolar.center.postActionEvent(); // spokes start at 0
		map("log(z)");
		assertEquals(20, count(applet.mathpaneldest, MappedObject.class));
		// the spokes' first finite point is the second, at radius 1/199
		double xmin = applet.mathpaneldest.getScene2d().getCoordinates().xmin;
		// The spokes' points at the origin are left out of the limits, so xmin is log(1/199),
		// about -5.29.
		assertEquals(Math.log(1.0 / 199), xmin, 1e-9);
		panel.checkTestSing.doClick(0);
		map("log(z)");
		// With the singularity check on, the same map is refused and the destination stays empty.
		assertEquals("Error: a figure cannot be mapped", error());
		assertEquals(0, count(applet.mathpaneldest, MappedObject.class));
		// a figure created now takes the creator's setting
		pattern.panelpolar.center.postActionEvent();
		// After the figure is recreated and the check is clicked again, the map is expected to
		// succeed.
		panel.checkTestSing.doClick(0);
		map("log(z)");
		assertNull(error());
	}

	@Test
	void theMouseHighlightsAFigureAndItsImage() {
		choose(find(applet, PanelLoadExample.class), 1);
		map("z^2");
		MathPanel2D src = applet.mathpanelsource;
		// the vertical line at x = -1 of the 10 x 10 grid
		moveMouse(src.getScene2d().xToPixel(-1.0), src.getScene2d().yToPixel(0.3));
		// The pointer at (-1, 0.3) is expected to hit a source figure.
		MappableObject line = (MappableObject) src.getHighLighted();
		assertNotNull(line);
		// Highlighting a figure in the source also highlights its image in the destination.
		assertSame(line.getMappedObject(), applet.mathpaneldest.getHighLighted());
		// At x = -0.95 the pointer is expected to be off every line, so both highlights clear.
		moveMouse(src.getScene2d().xToPixel(-0.95), src.getScene2d().yToPixel(0.3));
		assertNull(src.getHighLighted());
		assertNull(applet.mathpaneldest.getHighLighted());
	}

	@Test
	void theMissingPartOfAHalfCircleIsNotHighlighted() {
		pattern.panelpolar.arginterval.setText("[0,pi]");
		pattern.panelpolar.center.postActionEvent();
		MathPanel2D src = applet.mathpanelsource;
		// (0,1) lies on the upper half of the circle, which exists for arguments from 0 to pi.
		moveMouse(src.getScene2d().xToPixel(0.0), src.getScene2d().yToPixel(1.0));
		assertTrue(src.getHighLighted() instanceof MappableCircleSector);
		// (0,-1) lies on the missing lower half and finds nothing.
		moveMouse(src.getScene2d().xToPixel(0.0), src.getScene2d().yToPixel(-1.0));
		assertNull(src.getHighLighted());
	}
}
