/*
 * Checks how the mappable line and circle sector handle poles and jumps of the image, and which
 * screen pixels hit a circle sector. The points of a mapped image are read straight from the
 * inherited points field, where a null entry marks a break in the curve. Each test maps an object,
 * reads those points, then turns enableCheckSingularities off and maps again to show how the
 * result changes.
 */
package uibk.applets.complex2d.objects;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import uibk.applets.complex2d.MathPanelSource;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.functions.ComplexFunction;
import uibk.mtk.math.parsing.ComplexFunctionParser;

/** The singularity handling of the map and the highlight test of circle sectors. */
class MappableObjectTest {

	/**
	 * Reads the private points vector of Graph2D by reflection, because the tests need the raw
	 * samples, null breaks included.
	 */
	static Vector<?> points(MappedObject image) throws Exception {
		Field f = Graph2D.class.getDeclaredField("points");
		f.setAccessible(true);
		return (Vector<?>) f.get(image);
	}

	static ComplexFunction f(String formula) throws Exception {
		return ComplexFunctionParser.parse('z', formula);
	}

	@Test
	void aPoleBreaksTheCurveOrFailsTheMap() throws Exception {
		MappableLine line = new MappableLine(new Punkt2D(-1, 0), new Punkt2D(1, 0));
		// Eleven samples from -1 to 1 are 0.2 apart, so sample 5 is z = 0, and the pole there
		// becomes a null.
		line.map(f("1/z"), 11); // hits 0
		Vector<?> points = points(line.getMappedObject());
		assertNull(points.get(5));
		assertEquals(new Punkt2D(-1, 0), points.get(0));
		// Ten samples are 2/9 apart, so samples 4 and 5 are z = -1/9 and 1/9, with images -9 and
		// 9; a null is inserted between them, giving 11 entries.
		line.map(f("1/z"), 10); // jumps from -9 to 9 over the pole
		assertEquals(11, points(line.getMappedObject()).size());
		assertNull(points(line.getMappedObject()).get(5));
		line.enableCheckSingularities(false);
		// With checking off, evaluating the pole itself is expected to throw.
		assertThrows(Exception.class, () -> line.map(f("1/z"), 11));
		line.map(f("1/z"), 10);
		assertFalse(points(line.getMappedObject()).contains(null));
	}

	@Test
	void aJumpOfTheImageIsBrokenOnlyWhileChecking() throws Exception {
		// log jumps from pi to -pi where the circle crosses the negative real axis
		MappableCircleSector circle = new MappableCircleSector(0, 0, 1, 0, 2 * Math.PI);
		// Twenty angles over the full turn are 2π/19 apart, so angles 9 and 10 fall on either side
		// of π, and a null is inserted at index 10.
		circle.map(f("log(z)"), 20);
		Vector<?> points = points(circle.getMappedObject());
		assertEquals(21, points.size());
		assertNull(points.get(10));
		circle.map(f("z^2"), 20);
		assertFalse(points(circle.getMappedObject()).contains(null));
		circle.enableCheckSingularities(false);
		circle.map(f("log(z)"), 20);
		assertEquals(20, points(circle.getMappedObject()).size());
		assertFalse(points(circle.getMappedObject()).contains(null));
	}

	@Test
	void aSectorIsHitOnlyOnItsArc() {
		MathPanelSource panel = new MathPanelSource();
		panel.setSize(201, 201);
		// from 300 degrees round through 0 to 30 degrees
		MappableCircleSector sector = new MappableCircleSector(0, 0, 1, 5 * Math.PI / 3, Math.PI / 2);
		panel.add(sector);
		// The sector fits a 201-pixel panel showing -1 to 1, so (200,100) is the point 1 at angle
		// 0 and (187,150) is about angle -30°. Both lie on the arc, while angles 180° and 90° and
		// the inner point 0.7 do not.
		assertTrue(sector.highlightcontains(200, 100));
		assertTrue(sector.highlightcontains(187, 150));
		assertFalse(sector.highlightcontains(0, 100));
		assertFalse(sector.highlightcontains(100, 0));
		assertFalse(sector.highlightcontains(170, 100));
		MappableCircleSector circle = new MappableCircleSector(0, 0, 1, 0, 2 * Math.PI);
		panel.add(circle);
		assertTrue(circle.highlightcontains(0, 100));
		// A negative radius is refused, as is a start angle of 7, beyond 2π.
		assertThrows(IllegalArgumentException.class, () -> new MappableCircleSector(0, 0, -1, 0, 1));
		assertThrows(IllegalArgumentException.class, () -> new MappableCircleSector(0, 0, 1, 7, 1));
	}
}
