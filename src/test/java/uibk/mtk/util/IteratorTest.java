/*
 * Checks the parameter iterators: each yields n values with both ends included. IntervalIterator
 * counts up from a to b, while the line and color iterators run t from 1 down to 0. The circle
 * sector iterator runs over the angle, and Grid2D builds points column by column.
 */
package uibk.mtk.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import uibk.mtk.geom.Punkt2D;

/** The iterators' parameters: n values, both ends included, in the order the callers expect. */
class IteratorTest {

	@Test
	void intervalIteratorRunsFromAToBWithBothEnds() {
		// From 1 to 2 with 5 values the step is (2-1)/4 = 0.25.
		IntervalIterator it = new IntervalIterator(1.0, 2.0, 5);
		assertEquals(5, it.numberOfElements());
		double[] expected = { 1.0, 1.25, 1.5, 1.75, 2.0 };
		for (int i = 0; i < 5; i++) {
			assertTrue(it.hasNext());
			assertEquals(expected[i], it.nextdouble());
			// getPos counts the values taken so far, so it is i + 1 after the i-th call.
			assertEquals(i + 1, it.getPos());
			assertEquals(expected[i], it.getT());
		}
		assertFalse(it.hasNext());
		it.reset();
		// After reset the iterator starts again at a, and next returns the value boxed.
		assertEquals(Double.valueOf(1.0), it.next());
	}

	@Test
	void lineAndColorIteratorsRunTFromOneDownToZero() {
		Line2DIterator line = new Line2DIterator(new Punkt2D(0, 0), new Punkt2D(10, 4), 5);
		assertEquals(new Punkt2D(0, 0), line.next());
		assertEquals(1.0, line.getT());
		// The second point is a quarter of the way, (2.5, 1), while t has dropped from 1 to 0.75.
		assertEquals(new Punkt2D(2.5, 1), line.next());
		assertEquals(0.75, line.getT());
		line.next();
		line.next();
		assertEquals(new Punkt2D(10, 4), line.next());
		assertEquals(0.0, line.getT());

		// Every channel, alpha included, is interpolated: the midpoint of 200→100, 0→40 and 255→55
		// is (150, 20, 0, 155).
		ColorIterator colors = new ColorIterator(new Color(200, 0, 0, 255), new Color(100, 40, 0, 55), 3);
		assertEquals(new Color(200, 0, 0, 255), colors.next());
		assertEquals(new Color(150, 20, 0, 155), colors.next());
		assertEquals(new Color(100, 40, 0, 55), colors.next());
	}

	@Test
	void circleSectorIteratorRunsOverTheArgument() {
		// Three points on radius 2 around (1,1) at the angles π/2, π and 3π/2, which is start π/2
		// plus offset π.
		CircleSectorIterator it = new CircleSectorIterator(new Punkt2D(1, 1), Math.PI / 2, Math.PI, 2, 3);
		Punkt2D[] expected = { new Punkt2D(1, 3), new Punkt2D(-1, 1), new Punkt2D(1, -1) };
		for (Punkt2D p : expected) {
			Punkt2D q = (Punkt2D) it.next();
			assertEquals(p.x, q.x, 1e-12);
			assertEquals(p.y, q.y, 1e-12);
		}
		assertEquals(1.5 * Math.PI, it.getT());
	}

	@Test
	void grid2DFillsEveryColumn() {
		// x from 0 to 2 in 3 columns and y from 0 to 1 in 2 rows give grid[i][j] = (i, j); an x
		// range of zero width is refused.
		Punkt2D[][] grid = Grid2D.createGrid2D(0, 2, 0, 1, 3, 2);
		assertEquals(new Punkt2D(0, 0), grid[0][0]);
		assertEquals(new Punkt2D(1, 1), grid[1][1]);
		assertEquals(new Punkt2D(2, 0), grid[2][0]);
		assertThrows(IllegalArgumentException.class, () -> Grid2D.createGrid2D(0, 0, 0, 1, 3, 2));
	}
}
