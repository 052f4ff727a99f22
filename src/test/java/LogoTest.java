/*
 * Checks the language through whole lines, as standard input would give them. out takes System.out
 * for the whole JVM, and run clears it and returns what the lines printed, error messages
 * included. withsprites makes a frame with sprite s at 10,20 and t at 30,40, both 5×5, and talks
 * to t.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

// The language, run a line at a time as main runs standard input.
public class LogoTest {
 /**
  * Static, so that DisplayTest and ShapeTest read the same stream through run.
  */
 static ByteArrayOutputStream out = new ByteArrayOutputStream();
 static { System.setOut(new PrintStream(out, true)); }

 // Runs the lines as main does and returns what they printed.
 static String run(LContext context, String... lines)
 {
  out.reset();
  // With printerrors, an error is printed and the following lines still run.
  for (String line : lines) new LogoCommandRunner(line, context, true).run();
  return out.toString();
 }

 static LContext withsprites()
 {
  LContext c = TurtleArt.start();
  run(c, "make \"f createframe 0 0 200 100", "make \"s newsprite newdynamicshape 5 5 10 20",
   "make \"t newsprite newdynamicshape 5 5 30 40", "talkto :t");
  return c;
 }

 @Test public void startAndLanguage()
 {
  // Each failing line prints its message and "print 1" still runs.
  assertEquals("3\n7\na [b c] 4\nI don't know how to foo\nnothing has no value\nnot enough inputs to setxy\n1\n",
   run(TurtleArt.start(), "print 3", "make \"n 7", "print :n", "print [a [b c] 4]", "foo", "print :nothing", "setxy 5", "print 1"));
 }

 @Test public void ask()
 {
  LContext c = withsprites();
  assertEquals("10\n30\n", run(c, "print ask :s [xcor]", "print xcor"));
  assertEquals("false\nfalse\ntrue\n", run(c, "ask spritelist [hide]", "print shown", "print ask :s [shown]", "ask :s \"show", "print ask :s \"shown"));
 }

 @Test public void dolater() throws Exception
 {
  LContext c = withsprites();
  // Neither dolater command has run yet, so xcor is still 30.
  assertEquals("30\n", run(c, "dolater [setxy 50 60]", "dolater [foo]", "print xcor"));
  Thread.sleep(500);
  // The Timer's thread prints into the same stream, which has not been reset since, so the earlier
  // output is still there.
  assertEquals("30\nI don't know how to foo\n", out.toString());
  // The deferred setxy has moved t.
  assertEquals("50 60 5 5\n", run(c, "print rect"));
 }
 
 // Numbers, quoted words, variables, nested lists and the inputs that a primitive refuses.
 @Test public void wordsNumbersAndErrors()
 {
  // ".5" reads as 0.5 and "x1" as a word; the quoted "3 and "2 pass as numbers; [1] prints as 1 in
  // its error, and so does [a] as a.
  assertEquals("[1] [[2]] -1.5 0.5 x1\n\nabc\n1 2\n0\n1 is not a number\na is not a word\n5 is not a list\n",
   run(TurtleArt.start(), "print [[1] [[2]] -1.5 .5 x1]", "print \"", "print \"abc", "make \"x [1 2]", "print :x",
    "print pixcolor newmask \"3 2 \"2 1", "print newmask [1] 2", "make [a] 1", "ask [] 5"));
 }
}
