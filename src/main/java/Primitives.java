// A set of Logo primitives. primlist holds pairs name, arity (as a string); pair n is run by
// dispatch(n, ...) with that many inputs already evaluated.
abstract class Primitives {
 /**
  * Each arity string must parse as an integer, since register reads it with new Integer.
  */
 public abstract String[] primlist();
 public abstract Object dispatch(int n, Object[] arg, LContext context);
}
