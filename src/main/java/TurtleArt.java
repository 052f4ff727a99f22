import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// The program: runs the Logo lines of standard input, one at a time, in one context.
class TurtleArt {
 // Item 0 is the application's name, the start of every window title.
 static String[] UIStrings = {"TurtleArt"};
 static int dpiscale = 2;
 static String iccname = null;

 public static void main(String[] args) throws IOException
 {
  LContext context = start();
  // Each line is parsed and run alone, so a list must open and close on one line; errors print and
  // the loop goes on.
  BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
  String line;
  while ((line = in.readLine()) != null) new LogoCommandRunner(line, context, true).run();
  // dolater's timers and the windows would keep the program alive.
  System.exit(0);
 }

 static LContext start()
 {
  LContext context = new LContext();
  // LogoPrims is registered last, so it wins any name both sets define.
  Logo.register(new SpritePrims(), context);
  Logo.register(new LogoPrims(), context);
  return context;
 }
}
