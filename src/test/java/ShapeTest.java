/*
 * Checks shapes loaded from images/, shapes drawn in place, shadows, text and masks. Results come
 * from print output and from Shape.pix, read straight from c.vars.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import org.junit.Test;

// Loaded and drawn shapes, masks and pixels.
public class ShapeTest {
 static String run(LContext context, String... lines)
 {
  return LogoTest.run(context, lines);
 }

 @Test public void imageShapes()
 {
  LContext c = TurtleArt.start();
  // The image is 32×32; a missing file gives an error message instead of a shape.
  assertEquals("true\nfalse\n32 32\n32\n32\ncan't get shape none.gif\n", run(c, "print shapefile? \"appicon.gif",
   "print shapefile? \"none.gif", "createframe 0 0 10 10", "make \"a newshape \"appicon.gif", "print shapesize :a",
   "print shapew :a", "print shapeh :a", "newshape \"none.gif"));
  // The placeholder's opaque colour, taken from the loaded image.
  assertEquals(0xff3366cc, ((Shape) c.vars.get("a")).pix[0]);
 }

 @Test public void drawing()
 {
  LContext c = TurtleArt.start();
  // Unpainted, 5,5 is clear; after the paint it is set, 15,5 lies in the unpainted half, and -1
  // and 20 fall outside the 20-wide shape.
  assertEquals("false\ntrue\nfalse\nfalse\nfalse\n", run(c, "createframe 0 0 100 100", "make \"d newdynamicshape 20 10",
   "print ptinshape? 5 5 :d", "paintinshape :d 16711680 [0 0 10 10]", "print ptinshape? 5 5 :d", "print ptinshape? 15 5 :d",
   "print ptinshape? -1 5 :d", "print ptinshape? 20 5 :d"));
  run(c, "make \"e newdynamicshape 4 4", "paintinshape :e 255 [0 0 4 4]", "drawinshape :d :e 12 2",
   "make \"h shadowshape :d 4278190080", "talkto newsprite :d 0 0");
  // Colours print as signed ints: -65536 is opaque red, -16776961 opaque blue. e drawn at 12,2
  // covers 12..15 by 2..5, so 13,3 is blue and 17,3 is clear. The shadow turns opaque points to
  // -16777216 and leaves clear ones at 0.
  assertEquals("-65536\n-16776961\n0\n-16777216\n-16777216\n0\n-16776961\n", run(c, "print pixcolor :d 1 1", "print pixcolor :d 13 3",
   "print pixcolor :d 17 3", "print pixcolor :h 1 1", "print pixcolor :h 13 3", "print pixcolor :h 17 3",
   "print pixcolor :e 3 3"));
  // The sprite shows what is drawn in its shape afterwards.
  run(c, "paintinshape :d 65280 [0 0 2 2]");
  // 65280 painted at full alpha reads back as 0xff00ff00.
  assertEquals(0xff00ff00, DisplayTest.render(c).getRGB(1, 1));
  // After clearshape even a point that was clear reads as a non-zero colour.
  assertEquals("-3613953\n", run(c, "clearshape :d", "print pixcolor :d 17 3"));
  // The text is centred on x 10.
  run(c, "make \"w newdynamicshape 20 10", "writeinshape :w \"Hi 10 9 0");
  int[] pix = ((Shape) c.vars.get("w")).pix;
  int left = 20, right = -1;
  // i % 20 is the column, since the shape is 20 wide; left and right end at the outermost columns
  // holding any ink.
  for (int i = 0; i < pix.length; i++) if (pix[i] != 0) { left = Math.min(left, i % 20); right = Math.max(right, i % 20); }
  assertTrue(right > left);
  // Their midpoint must lie within 2 of x 10.
  assertEquals(10, (left + right) / 2.0, 2);
 }

 @Test public void masksAndPixels()
 {
  LContext c = TurtleArt.start();
  // d's painted 10×10 lands at 5..14 in the 30×20 mask with value 7, so 6,6 reads 7, 20,10 and
  // 29,19 read 0, and clearmask sets 6,6 back to 0.
  assertEquals("7\n0\n0\n0\n", run(c, "make \"d newdynamicshape 20 10", "paintinshape :d 255 [0 0 10 10]",
   "make \"m newmask 30 20", "drawinmask :m :d 5 5 7", "print pixcolor :m 6 6", "print pixcolor :m 20 10",
   "print pixcolor :m 29 19", "clearmask :m", "print pixcolor :m 6 6"));
 }
}
