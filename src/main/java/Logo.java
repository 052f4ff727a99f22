/*
 * Turns Logo text into nested arrays, looks up primitives that a Primitives set registers in the
 * context, and evaluates arrays by recursion. parse and readlist share one cursor in an int[1], so
 * an inner list goes on where the outer one stopped. runList repeatedly calls eval, which uses the
 * same kind of cursor to take a primitive's inputs from the list. Every error is a
 * RuntimeException carrying only its message. The a... helpers check an input's type, and prs
 * turns any value back into text.
 */
import java.util.Vector;

// The interpreter. Words read from text are Symbols, numbers Doubles, lists Object[]. Evaluation is
// prefix: a primitive takes as many inputs as its primlist says, each a whole expression.
class Logo {
 static void register(Primitives prims, LContext context)
 {
  String[] list = prims.primlist();
  // Pair i/2 becomes case i/2, so {"make","2","print","1"} gives make {prims, 0, 2} and print
  // {prims, 1, 1}; a name registered again replaces the earlier entry.
  for (int i = 0; i < list.length; i += 2)
   context.prims.put(list[i], new Object[] {prims, new Integer(i / 2), new Integer(list[i + 1])});
 }

 static Object[] parse(String text)
 {
  // A ] at the top level ends the parse, and any text after it is not read.
  return readlist(text, new int[1]);
 }

 // Reads up to the ] that closes this list, or to the end of the text.
 static Object[] readlist(String text, int[] pos)
 {
  Vector items = new Vector();
  while (pos[0] < text.length()) {
   char ch = text.charAt(pos[0]++);
   if (ch == ']') break;
   if (ch == '[') items.addElement(readlist(text, pos));
   else if (!Character.isWhitespace(ch)) {
    int start = pos[0] - 1;
    while (pos[0] < text.length() && !Character.isWhitespace(text.charAt(pos[0])) && "[]".indexOf(text.charAt(pos[0])) < 0) pos[0]++;
    String word = text.substring(start, pos[0]);
    // A leading " or : stays in the word; "-1.5" becomes a Double, "x1" a Symbol.
    items.addElement(isnumber(word) ? (Object) new Double(word) : new Symbol(word));
   }
  }
  return items.toArray();
 }

 static boolean isnumber(String word)
 {
  // Accepts "5", "5.", ".5", "-1.5" and "-.5"; rejects "-", "+1" and "1e3".
  return word.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
 }

 // Returns the value of the last expression.
 static Object runList(Object[] list, LContext context)
 {
  int[] pos = new int[1];
  Object value = null;
  while (pos[0] < list.length) value = eval(list, pos, context);
  return value;
 }

 static void runCommand(Object[] list, LContext context)
 {
  runList(list, context);
 }

 static Object eval(Object[] list, int[] pos, LContext context)
 {
  Object item = list[pos[0]++];
  // Numbers and lists are their own values.
  if (!(item instanceof Symbol)) return item;
  String name = item.toString();
  // A lone " gives the empty word.
  if (name.startsWith("\"")) return new Symbol(name.substring(1));
  if (name.startsWith(":")) {
   Object value = context.vars.get(name.substring(1));
   if (value == null) error(name.substring(1) + " has no value", context);
   return value;
  }
  Object[] prim = (Object[]) context.prims.get(name);
  if (prim == null) error("I don't know how to " + name, context);
  Object[] arg = new Object[((Integer) prim[2]).intValue()];
  for (int i = 0; i < arg.length; i++) {
   // Checked before each input, so a short line reports missing inputs rather than running past
   // the array.
   if (pos[0] >= list.length) error("not enough inputs to " + name, context);
   arg[i] = eval(list, pos, context);
  }
  return ((Primitives) prim[0]).dispatch(((Integer) prim[1]).intValue(), arg, context);
 }

 static void error(String message, LContext context)
 {
  throw new RuntimeException(message);
 }

 static double aDouble(Object obj, LContext context)
 {
  if (obj instanceof Number) return ((Number) obj).doubleValue();
  if (obj instanceof Symbol && isnumber(obj.toString())) return Double.parseDouble(obj.toString());
  error(prs(obj) + " is not a number", context);
  // Reached only to satisfy the compiler, since error always throws.
  return 0;
 }

 static int anInt(Object obj, LContext context)
 {
  // Truncates toward zero: 2.9 gives 2, -2.9 gives -2.
  return (int) aDouble(obj, context);
 }

 static long aLong(Object obj, LContext context)
 {
  return (long) aDouble(obj, context);
 }

 static String aString(Object obj, LContext context)
 {
  if (!(obj instanceof Symbol || obj instanceof Number)) error(prs(obj) + " is not a word", context);
  return prs(obj);
 }

 static Object[] aList(Object obj, LContext context)
 {
  if (!(obj instanceof Object[])) error(prs(obj) + " is not a list", context);
  return (Object[]) obj;
 }

 // Whole numbers print without .0; a list prints its items, inner lists in brackets.
 static String prs(Object obj)
 {
  if (obj instanceof Double) {
   double d = ((Double) obj).doubleValue();
   // 3.0 prints "3" and 1.5 prints "1.5"; infinity and NaN fail the test and print as Double does.
   return (d == Math.rint(d) && !Double.isInfinite(d)) ? String.valueOf((long) d) : obj.toString();
  }
  if (!(obj instanceof Object[])) return String.valueOf(obj);
  Object[] list = (Object[]) obj;
  String text = "";
  for (int i = 0; i < list.length; i++) {
   if (i > 0) text += " ";
   // The outer list gets no brackets: [a [b c] 4] prints "a [b c] 4".
   text += (list[i] instanceof Object[]) ? "[" + prs(list[i]) + "]" : prs(list[i]);
  }
  return text;
 }
}
