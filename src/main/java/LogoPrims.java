// The language's own primitives: make, so a value can be used twice, and print, so a reporter's
// value can be seen.
class LogoPrims extends Primitives {
 @Override
 public String[] primlist() {
  return primlist;
 }
 @Override
 public Object dispatch(int n, Object[] arg, LContext context) {
  switch(n) {
   // The name must be a word or number; the value is read back with : and that name.
   case 0: context.vars.put(Logo.aString(arg[0], context), arg[1]); return null;
   case 1: System.out.println(Logo.prs(arg[0])); return null;
  }
  return null;
 }

 /**
  * Case numbers in dispatch follow this pair order: make 0, print 1.
  */
 static String[] primlist = {
  "make", "2",
  "print", "1",
  };
}
