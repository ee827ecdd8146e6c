/*
 * Checks that Misc reads points, intervals and real numbers from typed expressions. On bad input
 * the InputException message starts with the field name passed in, followed by the reason.
 */
package uibk.mtk.math.parsing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import uibk.mtk.geom.Punkt2D;
import uibk.mtk.lang.InputException;

/** Reading points, intervals and numbers that the create panels rest on. */
class MiscTest {

	/**
	 * Runs the read, expects an InputException and returns its message for comparison.
	 */
	static String error(org.junit.jupiter.api.function.Executable read) {
		return assertThrows(InputException.class, read).getMessage();
	}

	@Test
	void readsRealExpressions() throws InputException {
		// a comma inside parentheses belongs to the coordinate
		assertEquals(new Punkt2D(2, 3), Misc.parsePunkt2D("(if(0,1,2),3)", "Center"));
	}

	@Test
	void badInputNamesTheField() {
		// A closing bracket that does not match the opening one is refused, and so is an interval
		// without a comma.
		assertEquals("Center: the input must have the form (x,y)", error(() -> Misc.parsePunkt2D("(0,1]", "Center")));
		assertEquals("Radius: the input must have the form [a,b]", error(() -> Misc.parseInterval("[12]", "Radius", true)));
		// Complex values and infinities such as 1/0 are both refused as not real.
		assertEquals("Angle: not a real number", error(() -> Misc.parseDouble("1+i", "Angle")));
		assertEquals("Angle: not a real number", error(() -> Misc.parseDouble("1/0", "Angle")));
		// Parser errors are passed on with the field name put in front of them.
		assertEquals("Angle: Unknown variable: z", error(() -> Misc.parseDouble("z", "Angle")));
		assertEquals("Angle: Unknown operator", error(() -> Misc.parseDouble("1<2", "Angle")));
	}
}
