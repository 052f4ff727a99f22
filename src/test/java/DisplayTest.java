/*
 * Checks windows, the splash, sprite drawing, layers and input state. Logo lines run through
 * LogoTest.run, and the Swing objects are then read directly. render paints the canvas into an
 * off-screen image at once, without waiting for a queued repaint. It needs a display, such as
 * Xvfb.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

// The window, the splash and the sprites, under Xvfb.
public class DisplayTest {
 static String run(LContext context, String... lines)
 {
  return LogoTest.run(context, lines);
 }

 // What the canvas paints.
 static BufferedImage render(LContext context)
 {
  BufferedImage img = new BufferedImage(context.canvas.getWidth(), context.canvas.getHeight(), BufferedImage.TYPE_INT_ARGB);
  // Painting straight into the image shows the state as it stands after the last line ran.
  context.canvas.paint(img.getGraphics());
  return img;
 }

 @Test public void window()
 {
  LContext c = TurtleArt.start();
  assertEquals("400 300\n", run(c, "make \"f createframe 100 80 400 300", "showframe :f", "settitle \"Hello",
   "print framesize", "validate", "requestfocus", "setappicon \"appicon.gif"));
  SpriteFrame f = c.frame;
  assertEquals("TurtleArt: Hello", f.getTitle());
  // The first two inputs of createframe place the canvas's top-left corner on the screen, not the
  // window's.
  assertEquals(new Point(100, 80), c.canvas.getLocationOnScreen());
  assertEquals(new Dimension(400, 300), c.canvas.getSize());
  assertNotNull(f.getIconImage());
  run(c, "hideframe :f");
  assertFalse(f.isVisible());
  // Showing a shown frame, or showing [], prints nothing.
  assertEquals("", run(c, "showframe :f", "showframe []"));
  assertTrue(f.isVisible());
  run(c, "createframe 0 0 50 50");
  // A second createframe disposes the old window and puts a new one in c.frame.
  assertFalse(f.isDisplayable());
  assertNotSame(f, c.frame);
 }

 @Test public void splash()
 {
  LContext c = TurtleArt.start();
  assertEquals("", run(c, "hidesplash", "showsplash \"Loading 300 200"));
  Splash s = null;
  // Takes the visible Splash among all frames; if there is none, s stays null and the next line
  // fails.
  for (Frame f : Frame.getFrames()) if (f instanceof Splash && f.isVisible()) s = (Splash) f;
  assertTrue(s.isUndecorated());
  assertEquals(new Dimension(300, 200), s.getSize());
  Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
  // A tolerance of 1 allows for rounding in the centring.
  assertEquals((screen.width - 300) / 2, s.getX(), 1);
  assertEquals((screen.height - 200) / 2, s.getY(), 1);
  run(c, "hidesplash");
  assertFalse(s.isVisible());
 }

 @Test public void sprites()
 {
  LContext c = TurtleArt.start();
  run(c, "createframe 0 0 200 200", "make \"d newdynamicshape 40 30", "paintinshape :d 16711680 [0 0 40 30]",
   "make \"s newsprite :d 10 20", "talkto :s");
  assertEquals(run(c, "print :s"), run(c, "print who"));
  assertEquals("50\n60\n50 60 40 30\ntrue\nfalse\n90\n", run(c, "setxy 50 60", "print xcor", "print ycor", "print rect",
   "print outsiderect [0 0 10 10]", "hide", "print shown", "show", "setheading 90", "print heading"));
  // Turned a quarter around its centre, the 40 by 30 shape stands 30 wide and 40 high.
  BufferedImage img = render(c);
  // The rectangle 50,60 with size 40×30 has centre 70,75; turned, it covers x 55..85 and y 55..95,
  // so 57,92 is red, while 52,62 lies inside the unturned rectangle but outside the turned one.
  assertEquals(0xffff0000, img.getRGB(57, 92));
  assertNotEquals(0xffff0000, img.getRGB(52, 62));
  // setxy xcor 10 keeps x at 50, the 8×6 shape resizes the rectangle, and talkto [] leaves who
  // empty.
  assertEquals("50 10 8 6\n\n", run(c, "setxy xcor 10", "setshape newdynamicshape 8 6", "print rect", "talkto []", "print who"));
 }

 @Test public void labels()
 {
  LContext c = TurtleArt.start();
  run(c, "createframe 0 0 100 100", "talkto newsprite newdynamicshape 10 10 20 40", "setlabel \"Hi 14 0 -2");
  assertTrue(Integer.parseInt(run(c, "print labelwidth \"Hi").trim()) > 0);
  assertEquals("0\n", run(c, "print labelwidth \""));
  BufferedImage img = render(c);
  int dark = 0;
  // With the sprite at 20,40 and offset 0,-2, the baseline is y 38, so 14-point text lies in y
  // 25..37; a low blue channel marks a dark pixel.
  for (int x = 20; x < 40; x++) for (int y = 25; y < 38; y++) if ((img.getRGB(x, y) & 0xff) < 100) dark++;
  assertTrue(dark > 0);
 }

 // A layer above is found and drawn over one below, whatever their age; transparent points and
 // hidden sprites are passed over.
 @Test public void layersAndFindsprite()
 {
  LContext c = TurtleArt.start();
  run(c, "createframe 0 0 100 100", "make \"d newdynamicshape 20 20", "paintinshape :d 255 [0 0 10 20]",
   "make \"a newsprite :d 0 0", "make \"b newsprite :d 5 0");
  // At 7 both are painted and b, the newer, lies later in the list; at 12 only b is painted, at 3
  // only a, and at 17 neither.
  assertEquals(run(c, "print :b"), run(c, "print findsprite 7 5"));
  assertEquals(run(c, "print :b"), run(c, "print findsprite 12 5"));
  assertEquals(run(c, "print :a"), run(c, "print findsprite 3 5"));
  assertEquals("\n", run(c, "print findsprite 17 5"));
  // Layer 2 moves a to the end of the list, and n, at layer 0, goes in before it.
  run(c, "ask :a [setlayer 2]", "make \"n newsprite :d 5 0");
  assertEquals(run(c, "print :a"), run(c, "print findsprite 7 5"));
  // Drawn in this order: the newer sprite still goes under the higher layer.
  assertEquals((run(c, "print :b") + run(c, "print :n") + run(c, "print :a")).trim().replace("\n", " "), run(c, "print spritelist").trim());
  run(c, "ask :a \"hide");
  // Once a is hidden, n is the last painted sprite at 7,5.
  assertEquals(run(c, "print :n"), run(c, "print findsprite 7 5"));
 }

 @Test public void mouseAndKeys()
 {
  LContext c = TurtleArt.start();
  run(c, "createframe 0 0 100 100");
  SpriteCanvas k = c.canvas;
  // dispatchEvent runs the listener on this thread, so the context has changed before the next
  // line.
  k.dispatchEvent(new MouseEvent(k, MouseEvent.MOUSE_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, 5, 5, 1, false));
  assertEquals("1\ntrue\nfalse\n", run(c, "print clickcount", "print shift?", "print control?"));
  k.dispatchEvent(new MouseEvent(k, MouseEvent.MOUSE_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, 5, 5, 2, false));
  assertEquals("2\nfalse\ntrue\n", run(c, "print clickcount", "print shift?", "print control?"));
  // Index 0 is the key listener that the constructor adds.
  k.getKeyListeners()[0].keyPressed(new KeyEvent(k, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
  assertEquals("true\nfalse\n", run(c, "print shift?", "print control?"));
  k.getKeyListeners()[0].keyReleased(new KeyEvent(k, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED));
  assertEquals("false\n", run(c, "print shift?"));
 }
}
