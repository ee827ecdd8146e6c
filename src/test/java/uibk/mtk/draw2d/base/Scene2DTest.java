/*
 * Checks how Scene2D maps world coordinates to pixels and back, and how MathPanel2D highlights
 * objects under the mouse. scene() sizes the panel so that each test starts with 10 pixels per
 * unit on both axes. The mapping is recomputed from the panel's current size and from the limits,
 * rounding percent and ensureZero settings. Highlighting is driven by passing mouse events to the
 * panel's registered listeners.
 */
package uibk.mtk.draw2d.base;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import org.junit.jupiter.api.Test;

import uibk.applets.complex2d.objects.MappableLine;
import uibk.mtk.geom.Punkt2D;

/** The mapping between world and pixels, and the panel's highlighting. */
class Scene2DTest {

	MathPanel2D panel = new MathPanel2D();

	Scene2D scene() {
		// A width of 101 and height of 51 give pixel spans of 100 and 50, so the limits 0..10 and
		// 0..5 map at 10 pixels per unit.
		panel.setSize(101, 51);
		Scene2D scene = panel.getScene2d();
		scene.setLimits(0, 10, 0, 5);
		return scene;
	}

	@Test
	void worldToPixelsWithYUpward() {
		Scene2D scene = scene();
		// y runs upward: y = 0 is the bottom row 50.
		assertEquals(new Point(0, 50), scene.project(new Punkt2D(0, 0)));
		assertEquals(new Point(100, 0), scene.project(new Punkt2D(10, 5)));
		// (3,1) gives x = 3·10 = 30 and y = 50 - 1·10 = 40.
		assertEquals(new Point(30, 40), scene.project(new Punkt2D(3, 1)));
		assertEquals(3.0, scene.pixelToX(30), 1e-12);
		assertEquals(1.0, scene.pixelToY(40), 1e-12);
		// the mapping follows the panel's size
		panel.setSize(201, 51);
		// At width 201 there are 20 pixels per unit, so x = 3 is at pixel 60.
		assertEquals(60, scene.xToPixel(3));
	}

	@Test
	void roundingPercentWidensTheViewOnEachSide() {
		Scene2D scene = scene();
		// 10 percent of the range is added to each side (1 unit in x, 0.5 in y), but
		// getCoordinates keeps the limits as set.
		scene.setRoundingPercent(10);
		assertEquals(-1.0, scene.pixelToX(0), 1e-12);
		assertEquals(11.0, scene.pixelToX(100), 1e-12);
		assertEquals(5.5, scene.pixelToY(0), 1e-12);
		assertEquals(0.0, scene.getCoordinates().xmin);
	}

	@Test
	void ensureZeroHoldsTheOriginInView() {
		Scene2D scene = scene();
		scene.setLimits(2, 3, -4, -2);
		// The origin is pulled into view, so the x range starts at 0 and the y range ends at 0.
		scene.ensureZero(true);
		assertEquals(0.0, scene.pixelToX(0), 1e-12);
		assertEquals(0.0, scene.pixelToY(0), 1e-12);
		scene.ensureZero(false);
		assertEquals(2.0, scene.pixelToX(0), 1e-12);
		// After reset the limits are -1 to 1 on both axes.
		scene.reset();
		assertEquals(-1.0, scene.pixelToX(0), 1e-12);
		assertEquals(1.0, scene.getCoordinates().ymax);
	}

	@Test
	void aRangeOfZeroWidthStillMapsFinitely() {
		Scene2D scene = scene();
		scene.setLimits(2, 2, 3, 3);
		// A range of zero width is centered: x = 2 maps to the middle column 50 and y = 3 to row
		// 25.
		assertEquals(50, scene.xToPixel(2));
		assertEquals(25, scene.yToPixel(3));
		assertFalse(Double.isNaN(scene.pixelToX(0)));
	}

	/**
	 * Passes a synthetic MOUSE_MOVED event to every motion listener of the panel, as a real move
	 * would.
	 */
	void moveMouse(int x, int y) {
		MouseEvent ev = new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false);
		for (MouseMotionListener l : panel.getMouseMotionListeners())
			l.mouseMoved(ev);
	}

	@Test
	void highlightingFollowsTheMouseOnlyWhileEnabled() {
		scene();
		MappableLine line = new MappableLine(new Punkt2D(0, 1), new Punkt2D(10, 1));
		panel.add(line);
		// The line at y = 1 is row 40. Highlighting is off, so nothing is picked.
		moveMouse(50, 40);
		assertNull(panel.getHighLighted());
		panel.enableHighLighting(true);
		// Row 41, one pixel off the line, still hits it, while row 30 (y = 2) misses.
		moveMouse(50, 41);
		assertSame(line, panel.getHighLighted());
		moveMouse(50, 30);
		assertNull(panel.getHighLighted());
		moveMouse(50, 40);
		// Deleting the highlighted object also clears the highlight.
		panel.delete(MappableLine.class);
		assertNull(panel.getHighLighted());
		assertFalse(panel.get(MappableLine.class).hasNext());
	}
}
