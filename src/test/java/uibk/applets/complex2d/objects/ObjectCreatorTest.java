/*
 * Checks the figures that ObjectCreator adds to a MathPanelSource: houses, grids, polar
 * coordinates and polar coordinates with a cut. Each test calls one creator method and then lists
 * the lines and circle sectors in the panel with all(), relying on the order in which they were
 * added. It also checks which creators change the scene's limits and which argument ranges make
 * them throw.
 */
package uibk.applets.complex2d.objects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import uibk.applets.complex2d.MathPanelSource;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.geom.Punkt2D;
import uibk.mtk.math.Interval;

/** The figures that ObjectCreator builds. */
class ObjectCreatorTest {

	/**
	 * A new panel and creator per test, so each test starts from an empty panel.
	 */
	MathPanelSource panel = new MathPanelSource();
	ObjectCreator creator = new ObjectCreator(panel);

	<T> Vector<T> all(Class<T> type) {
		// Collects the panel's objects of the given type in the panel's own order, so tests can
		// index them.
		Vector<T> result = new Vector<T>();
		for (Iterator<?> it = panel.get(type); it.hasNext();)
			result.add(type.cast(it.next()));
		return result;
	}

	@Test
	void houseStandsInItsRectangle() {
		// Settings made on the creator beforehand are expected to reach every line it builds.
		creator.enableCheckSingularities(false);
		creator.enableAdvancedHighLighting(true);
		creator.createHouse(new CoordinateRect2D(0, 10, 0, 10));
		Vector<MappableLine> lines = all(MappableLine.class);
		assertEquals(9, lines.size());
		assertEquals(new Punkt2D(1, 1.5), lines.get(0).p1);
		assertEquals(new Punkt2D(5, 9.5), lines.get(4).p2); // the ridge
		assertFalse(lines.get(0).check_singularities);
		assertTrue(lines.get(0).advanced_highlighting);
		// The house sets the scene to its rectangle, unlike the grid below.
		assertEquals(10.0, panel.getScene2d().getCoordinates().ymax);
	}

	@Test
	void gridHasALineThroughEachValue() {
		// Three x values 0, 1 and 2 give three vertical lines first, and four y values 0 to 3 give
		// four horizontal ones, 7 in all; index 4 is the horizontal line at y = 1.
		creator.createGrid(new CoordinateRect2D(0, 2, 0, 3), 3, 4);
		Vector<MappableLine> lines = all(MappableLine.class);
		assertEquals(7, lines.size());
		assertEquals(new Punkt2D(1, 0), lines.get(1).p1);
		assertEquals(new Punkt2D(1, 3), lines.get(1).p2);
		assertEquals(new Punkt2D(2, 1), lines.get(4).p2);
		// the scene keeps its limits
		assertEquals(1.0, panel.getScene2d().getCoordinates().xmax);
	}

	@Test
	void polarCoordinatesOnAFullTurnHaveNoDoubleSpoke() {
		// Four radii spread over [0,2] skip 0, giving 0.5, 1, 1.5 and 2. The full turn gives four
		// spokes at 0, π/2, π and 3π/2, with no repeat at 2π.
		creator.createPolarCoords(new Punkt2D(1, 1), 0, 2 * Math.PI, new Interval(0, 2), 4);
		Vector<MappableCircleSector> circles = all(MappableCircleSector.class);
		Vector<MappableLine> spokes = all(MappableLine.class);
		assertEquals(4, circles.size());
		assertEquals(0.5, circles.get(0).radius); // no circle of radius 0
		assertEquals(2.0, circles.get(3).radius);
		assertEquals(4, spokes.size());
		assertEquals(new Punkt2D(1, 1), spokes.get(0).p1);
		// atan2 returns -π/2 for the last spoke, so adding 2π gives 3π/2.
		assertEquals(3 * Math.PI / 2, Math.atan2(spokes.get(3).p2.y - 1, spokes.get(3).p2.x - 1) + 2 * Math.PI, 1e-12);
		// The scene is fitted to the figure: center x 1 minus radius 2 gives xmin -1.
		assertEquals(-1.0, panel.getScene2d().getCoordinates().xmin);
	}

	@Test
	void polarCoordinatesOfOneRadiusHaveNoSpokes() {
		// A radius interval of one value yields three circles but spokes of zero length, which are
		// not added.
		creator.createPolarCoords(new Punkt2D(0, 0), 0, Math.PI, new Interval(1, 1), 3);
		assertEquals(3, all(MappableCircleSector.class).size());
		assertEquals(0, all(MappableLine.class).size());
	}

	@Test
	void polarCoordinatesRefuseBadArguments() {
		Punkt2D c = new Punkt2D();
		// Refused arguments are a negative radius, a start angle or offset of 7 (beyond 2π), an
		// infinite radius, a cut radius outside the interval, and a cut angle of 7.
		assertThrows(IllegalArgumentException.class, () -> creator.createPolarCoords(c, 0, 1, new Interval(-1, 1), 3));
		assertThrows(IllegalArgumentException.class, () -> creator.createPolarCoords(c, 7, 1, new Interval(0, 1), 3));
		assertThrows(IllegalArgumentException.class, () -> creator.createPolarCoords(c, 0, 7, new Interval(0, 1), 3));
		assertThrows(IllegalArgumentException.class,
				() -> creator.createPolarCoords(c, 0, 1, new Interval(0, Double.POSITIVE_INFINITY), 3));
		assertThrows(IllegalArgumentException.class,
				() -> creator.createPolarCoordsCut(c, new Interval(0, 1), 2, 1, 3));
		assertThrows(IllegalArgumentException.class,
				() -> creator.createPolarCoordsCut(c, new Interval(0, 1), 0.5, 7, 3));
	}

	@Test
	void cutLeavesAGapInTheCirclesFromItsRadiusOutward() {
		// Radii 0.25, 0.5, 0.75 and 1. Circles inside the cut radius 0.5 stay whole, and those
		// from 0.5 outward open at π: they start at π + EPS/2 and run 2π - EPS, leaving a gap of
		// EPS.
		creator.createPolarCoordsCut(new Punkt2D(0, 0), new Interval(0, 1), 0.5, Math.PI, 4);
		Vector<MappableCircleSector> circles = all(MappableCircleSector.class);
		assertEquals(4, circles.size());
		assertEquals(0.25, circles.get(0).radius);
		assertEquals(2 * Math.PI, circles.get(0).offset);
		assertEquals(0.5, circles.get(1).radius);
		assertEquals(Math.PI + ObjectCreator.EPS / 2, circles.get(1).argstart);
		assertEquals(2 * Math.PI - ObjectCreator.EPS, circles.get(1).offset);
		Vector<MappableLine> spokes = all(MappableLine.class);
		assertEquals(4, spokes.size());
		MappableLine first = spokes.get(0);
		// The first spoke runs from the center to radius 1 at angle π + EPS/2.
		assertEquals(Math.cos(Math.PI + ObjectCreator.EPS / 2), first.p2.x, 1e-12);
		assertEquals(new Punkt2D(0, 0), first.p1);
	}
}
