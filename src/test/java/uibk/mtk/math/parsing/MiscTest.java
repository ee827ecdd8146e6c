package uibk.mtk.math.parsing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.InputException;
import uibk.mtk.math.Interval;

/** Reading points, intervals and numbers that the create panels rest on. */
class MiscTest {

	static String error(org.junit.jupiter.api.function.Executable read) {
		return assertThrows(InputException.class, read).getMessage();
	}

	@Test
	void readsRealExpressions() throws InputException {
		assertEquals(new Punkt2D(1, Math.PI / 2), Misc.parsePunkt2D(" ( 1 , pi/2 ) ", "Center"));
		// a comma inside parentheses belongs to the coordinate
		assertEquals(new Punkt2D(2, 3), Misc.parsePunkt2D("(if(0,1,2),3)", "Center"));
		Interval interval = Misc.parseInterval("[0,2pi]", "Argument", true);
		assertEquals(0.0, interval.a);
		assertEquals(2 * Math.PI, interval.b);
		assertEquals(Math.PI, Misc.parseDouble("pi", "Angle"));
	}

	@Test
	void badInputNamesTheField() {
		assertEquals("Center: the input must have the form (x,y)", error(() -> Misc.parsePunkt2D("(0,1]", "Center")));
		assertEquals("Radius: the input must have the form [a,b]", error(() -> Misc.parseInterval("[12]", "Radius", true)));
		assertEquals("Angle: not a real number", error(() -> Misc.parseDouble("1+i", "Angle")));
		assertEquals("Angle: not a real number", error(() -> Misc.parseDouble("1/0", "Angle")));
		assertEquals("Angle: Unknown variable: z", error(() -> Misc.parseDouble("z", "Angle")));
		assertEquals("Angle: Unknown operator", error(() -> Misc.parseDouble("1<2", "Angle")));
	}

	@Test
	void unorderedIntervalIsKeptWhereAllowed() throws InputException {
		Interval interval = Misc.parseInterval("[2,1]", "Radius", false);
		assertEquals(2.0, interval.a);
		assertEquals(1.0, interval.b);
	}
}
