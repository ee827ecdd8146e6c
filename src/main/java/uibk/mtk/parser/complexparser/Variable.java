/*
 * Holds a named complex value as a leaf of an expression tree. Callers set it with setValue before
 * evaluating, and value() hands out the held object.
 */
package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

public class Variable extends Expr {
  String name;

  private Complex val;

  public Variable(String s) {
    name = s;
    // Starts at 0+0i, so evaluation before any setValue yields zero.
    val = new Complex(0, 0);
  }

  /* (non-Javadoc)
   * @see uibk.mtk.parser.complexparser.Expr#toString()
   */
  @Override
  public String toString() {
    return name;
  }

  /* (non-Javadoc)
   * @see uibk.mtk.parser.complexparser.Expr#value()
   */
  @Override
  public Complex value() {
    // The same instance comes back each call, so a later setValue also changes results returned
    // earlier.
    return val;
  }

  public void setValue(double r, double i) {
    val.set(r, i);
  }

  public void setValue(Complex cn) {
    val.set(cn);
  }

}
