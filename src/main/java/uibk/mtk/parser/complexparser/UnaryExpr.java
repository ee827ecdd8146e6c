/*
 * Evaluates a one-argument operation on a complex subexpression. value() first evaluates the
 * operand tree recursively, then applies the Complex method chosen by the integer operator code.
 */
package uibk.mtk.parser.complexparser;

import uibk.mtk.math.Complex;

class UnaryExpr extends Expr {
  int rator;

  Expr rand;

  UnaryExpr(int rator, Expr rand) {
    this.rator = rator;
    this.rand = rand;
  }

  /* (non-Javadoc)
   * @see uibk.mtk.parser.complexparser.Expr#value()
   */
  @Override
  public Complex value() {
    Complex arg = rand.value();
    switch (rator) {
      case 100:
        // abs yields a real magnitude, so it is wrapped in a new Complex.
        return new Complex(arg.abs());
      case 101:
        return arg.acos();
      case 102:
        return arg.asin();
      case 103:
        return arg.atan();
      case 105:
        return arg.cos();
      case 106:
        return arg.exp();
      case 108:
        return arg.log();
      case 109:
        return arg.neg();
      case 113:
        return arg.tan();
      case 111:
        return arg.sin();
      case 112:
        return arg.sqrt();

      // Codes with no case, such as 104, leave the switch and reach the exception below.
      default:
    }
    throw new RuntimeException(Messages.getString("Expr.0")); //$NON-NLS-1$
  }

}
