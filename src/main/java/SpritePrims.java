/*
 * Exposes sprite, shape, mask and window operations to a Logo interpreter: primlist pairs each
 * primitive name with its argument count, and dispatch sends call number n to a handler. Handlers
 * convert Logo arguments with Logo.anInt, aString or aList, then act on the current sprite in the
 * field who, on a shape's image or pixel array, on a mask's byte array, or on the frame, panel and
 * canvas stored in the LContext. prim_createframe has to run before any primitive that reads
 * context.frame, context.panel or context.canvas. talkto or ask has to set who before any
 * per-sprite primitive runs.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Timer;

/**
 * Handlers share the who and splashframe fields, so state set by one primitive call is seen by
 * later calls on the same instance.
 */
class SpritePrims extends Primitives {
  @Override
  public String[] primlist() {
    // Entries alternate name and arity, so the primitive for dispatch case n is named at index 2n;
    // xcor, for example, sits at index 16 and is case 8.
    return primlist;
  }
  @Override
  public Object dispatch(int n, Object[] arg, LContext context) {
 // Before createframe has made a canvas, calls lock the context; after that they lock the canvas,
 // so the lock object changes once a frame exists.
 synchronized ((context.canvas == null) ? context : context.canvas) { switch(n) {
    case 0: return prim_createframe (arg[0], arg[1], arg[2], arg[3], context);
    case 1: return prim_findsprite (arg[0], arg[1], context);
    case 2: return prim_newsprite (arg[0], arg[1], arg[2], context);
    case 3: return prim_newshape (arg[0], context);
    case 4: return prim_talkto (arg[0], context);
    case 5: return prim_ask (arg[0], arg[1], context);
    case 6: return prim_who (context);
    case 7: return prim_setxy (arg[0], arg[1], context);
    // Cases that read who directly, like this one, need talkto or ask to have set a sprite first.
    case 8: return new Double(who.rect.x);
    case 9: return new Double(who.rect.y);
    case 10: return prim_pixcolor (arg[0], arg[1], arg[2], context);
    // The argument is cast straight to Shape with no Logo conversion, so it must be a shape object
    // from newshape, newdynamicshape or shadowshape.
    case 11: who.setshape ((Shape)arg[0]); return null;
    case 12: return who.shape;
    case 13: who.setlayer (Logo.anInt(arg[0], context)); return null;
    case 14: who.hide(); return null;
    case 15: who.show(); return null;
    case 16: return prim_shown (context);
    case 17: return prim_outsiderect (arg[0], context);
    case 18: return prim_rect (context);
    case 19: return prim_spritelist (context);
    case 20: return new Boolean(context.shiftdown);
    case 21: return new Boolean(context.controldown);
    case 22: return prim_setlabel (arg[0], arg[1], arg[2], arg[3], context);
    case 23: return prim_labelwidth (arg[0], context);
    case 24: return prim_newdynamicshape (arg[0], arg[1], context);
    case 25: return prim_drawinshape (arg[0], arg[1], arg[2], arg[3], context);
    case 26: return prim_paintinshape (arg[0], arg[1], arg[2], context);
    case 27: return prim_clearshape (arg[0], context);
    case 28: return prim_ptinshape (arg[0], arg[1], arg[2], context);
    case 29: return prim_shapew (arg[0], context);
    case 30: return prim_shapeh (arg[0], context);
    case 31: return prim_writeinshape (arg[0], arg[1], arg[2], arg[3], arg[4], context);
    case 32: return prim_newmask (arg[0], arg[1], context);
    case 33: return prim_drawinmask (arg[0], arg[1], arg[2], arg[3], arg[4], context);
    case 34: return prim_clearmask (arg[0], context);
    case 35: return prim_settitle (arg[0], context);
    case 36: return prim_framesize (context);
    case 37: return prim_validate (context);
    case 38: return prim_requestfocus (context);
    case 39: return prim_shapesize (arg[0], context);
    case 40: return prim_dolater (arg[0], context);
    case 41: return prim_shapefile (arg[0], context);
    case 42: return prim_setheading (arg[0], context);
    case 43: return new Double(who.heading);
    case 44: return prim_shadowshape (arg[0], arg[1], context);
    case 45: return prim_showsplash (arg[0], arg[1], arg[2], context);
    case 46: return prim_hidesplash (context);
    case 47: return prim_showframe (arg[0], context);
    case 48: return prim_hideframe (arg[0], context);
    case 49: return new Integer(context.clickcount);
    case 50: return prim_setappicon (arg[0], context);
    } return null; } }

  /**
   * Pair order is the case numbering in dispatch, so inserting or removing a pair shifts every
   * later primitive onto the wrong handler.
   */
  static String[] primlist = { 
   "createframe", "4",
   "findsprite", "2",
   "newsprite", "3",
   "newshape", "1",
   "talkto", "1",
   "ask", "2", 
   "who", "0",
   "setxy", "2",
   "xcor", "0",
   "ycor", "0",
   "pixcolor", "3",
   "setshape", "1",
   "shape", "0",
   "setlayer", "1",
   "hide", "0",
   "show", "0",
   "shown", "0",
   "outsiderect", "1",
   "rect", "0",
   "spritelist","0",
   "shift?","0",
   "control?","0",
   "setlabel","4",
   "labelwidth","1",
   "newdynamicshape","2",
   "drawinshape","4",
   "paintinshape", "3",
   "clearshape", "1",
   "ptinshape?", "3",
   "shapew", "1",
   "shapeh", "1",
   "writeinshape", "5",
   "newmask", "2",
   "drawinmask", "5",
   "clearmask", "1",
   "settitle" , "1",
   "framesize", "0",
   "validate", "0",
   "requestfocus", "0",
   "shapesize", "1",
   "dolater", "1",
   "shapefile?", "1",
   "setheading", "1",
   "heading", "0",
   "shadowshape", "2",
   "showsplash", "3",
   "hidesplash", "0",
   "showframe", "1",
   "hideframe", "1",
   "clickcount", "0",
   "setappicon", "1",
   };

 /**
  * Current target of per-sprite primitives; set by talkto and swapped temporarily by ask.
  */
 Sprite who;
 /**
  * Last splash window shown, kept so hidesplash can hide it.
  */
 Splash splashframe;

 /**
  * Disposes any previous frame, then builds a frame and a canvas of the same size and adds the
  * canvas at index 0 of the frame's panel. The frame is returned so Logo code can later pass it to
  * showframe or hideframe.
  */
 Object prim_createframe (Object s_x,Object s_y, Object s_width,Object s_height, LContext context)
 {
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  int width = Logo.anInt(s_width,context);
  int height = Logo.anInt(s_height,context);
  if (context.frame != null) context.frame.dispose();
  context.frame = new SpriteFrame(width, height, context);
  context.canvas = new SpriteCanvas(width, height, context);
  context.frame.canvas = context.canvas;
  context.panel = context.frame.panel;
  context.panel.add(context.canvas, 0);
  context.frame.setLocation(x, y);
  return context.frame;
 }
 /**
  * The empty list stands for "no sprite here", the same convention talkto and emptyp use.
  */
 Object prim_findsprite (Object s_x, Object s_y, LContext context)
 {
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  Sprite sprite = context.canvas.findSprite(x, y);
  if (sprite == null) return new Object[0];
  return sprite;
 }
 Object prim_newsprite (Object s_shape, Object s_x, Object s_y, LContext context)
 {
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  Shape shape =  (Shape) s_shape;
  return new Sprite(shape, x, y, context.canvas);
 }
 /**
  * Images are looked up as class resources under images/ relative to SpriteFrame. The MediaTracker
  * makes the call block until the image has loaded, and it needs context.frame as its component.
  */
 Object prim_newshape (Object s_name, LContext context)
 {
  String name = Logo.aString(s_name, context);
  URL url = SpriteFrame.class.getResource("images/"+name);
  if (url == null) Logo.error("can't get shape "+name, context);
  Image img = Toolkit.getDefaultToolkit().getImage(url);
  MediaTracker tracker = new MediaTracker(context.frame);
  try {
   tracker.addImage(img,0);
   tracker.waitForID(0);
  } catch(Exception e) {Logo.error("can't get shape  "+e+" "+name, context);}
  return new Shape(img, true);
 }
 /**
  * Same lookup and blocking load as prim_newshape, but hands back the plain Image; setappicon uses
  * it.
  */
 Image getAnImage(String name, LContext context) {
  URL url = SpriteFrame.class.getResource("images/"+name);
  if (url == null) Logo.error("can't get shape "+name, context);
  Image img = Toolkit.getDefaultToolkit().getImage(url);
  MediaTracker tracker = new MediaTracker(context.frame);
  try {
   tracker.addImage(img,0);
   tracker.waitForID(0);
  } catch(Exception e) {Logo.error("can't get shape  "+e+" "+name, context);}
  return img;
 }

 /**
  * An empty list clears the current sprite; any other value must be a Sprite.
  */
 Object prim_talkto (Object s_sprite, LContext context)
 {
  if (emptyp(s_sprite)) who = null;
  else who = (Sprite) s_sprite;
  return null;
 }
 /**
  * A lone word is wrapped into a one-element list so it can run as a command. For one sprite the
  * command's result is returned; for a list, each sprite becomes who in turn, no result is kept
  * and null is returned.
  */
 Object prim_ask(Object s_sprite, Object s_cmd, LContext context)
 {
  Object[] cmd;
  if (s_cmd instanceof Symbol) {
   cmd = new Object[1];
   cmd[0] = s_cmd;
  }
  else cmd = Logo.aList(s_cmd, context);
  Sprite save = who;
  try
  {
   if (s_sprite instanceof Sprite) {who = (Sprite) s_sprite; return Logo.runList(cmd, context);}
   Object[] sprites = (Object[]) s_sprite;
   for (int i = 0; i < sprites.length; i++) {who = (Sprite) sprites[i]; Logo.runCommand(cmd, context);}
  } finally {who = save;}
  return null;
 }
 Object prim_who(LContext context)
 {
  // Returns the empty list when no sprite is selected.
  if (who == null) return new Object[0];
  return who;
 }

 Object prim_setxy(Object s_x, Object s_y, LContext context)
 {
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  who.setxy(x, y);
  return null;
 }
 Object prim_setlabel(Object s_text, Object s_size, Object s_dx, Object s_dy, LContext context)
 {
  String text = Logo.prs(s_text);
  int size = Logo.anInt(s_size,context);
  int dx = Logo.anInt(s_dx,context);
  int dy = Logo.anInt(s_dy,context);
  who.setlabel(text, size, dx, dy);
  return null;
 }
 Object prim_labelwidth(Object s_text, LContext context)
 {
  String text = Logo.prs(s_text);
  // Empty text yields 0 without touching who; other text is measured by the current sprite.
  if (text.length() == 0) return new Double(0.0);
  else return new Double(who.stringwidth(text));
 }
 /**
  * Pixels are stored row-major, so index = y * width + x; with width 10, the point (3, 2) reads
  * entry 23. A Shape uses its image width; any other value is cast to Mask and uses mask.width.
  */
 Object prim_pixcolor(Object s_shape, Object s_x, Object s_y, LContext context)
 {
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  if (s_shape instanceof Shape) {
   Shape shape = (Shape) s_shape;
   return new Double(shape.pix[y * shape.img.getWidth(null) + x]);
  } else {
   Mask mask = (Mask) s_shape;
   return new Double(mask.pix[y * mask.width + x]);
  }
 }
 Object prim_shown(LContext context)
 {
  return new Boolean(who.shown);
 }
 /**
  * coords is x, y, width, height. The answer is true when that rectangle and the sprite's
  * rectangle do not overlap. Rectangles that only share an edge, like (0,0,10,10) and one starting
  * at x 10, give an empty intersection and so count as outside.
  */
 Object prim_outsiderect(Object s_coords, LContext context)
 {
  Object[] coords = (Object[]) s_coords;
  Rectangle r = new Rectangle(Logo.anInt(coords[0], context), Logo.anInt(coords[1],context), Logo.anInt(coords[2],context), Logo.anInt(coords[3],context));
  boolean empty = r.intersection(who.rect).isEmpty();
  return new Boolean(empty);
 }
 /**
  * Returns x, y, width and height of the current sprite as Doubles, in the same order outsiderect
  * takes.
  */
 Object prim_rect(LContext context)
 {
  Object[] coords = new Object[4];
  coords[0] = new Double(who.rect.x);
  coords[1] = new Double(who.rect.y);
  coords[2] = new Double(who.rect.width);
  coords[3] = new Double(who.rect.height);
  return coords;
 }
 Object prim_spritelist (LContext context)
 {
  // Copies the canvas sprite vector into a Logo list in its stored order.
  Object[] sprites = new Object[context.canvas.sprites.size()];
  for (int i = 0; i < sprites.length; i++) sprites[i] = context.canvas.sprites.elementAt(i);
  return sprites;
 }

 /**
  * Only a zero-length Object[] counts as empty; null and every other object do not.
  */
 boolean emptyp (Object s_value)
 {
  return (s_value instanceof Object[]) && ((Object[]) s_value).length == 0;
 }

 Object prim_newdynamicshape(Object s_width, Object s_height, LContext context)
 {
  int width = Logo.anInt(s_width,context);
  int height = Logo.anInt(s_height,context);
  // A new TYPE_INT_ARGB image starts with every pixel 0, that is fully transparent.
  BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
  return new Shape(img, false);
 }

 Object prim_drawinshape(Object s_dst, Object s_src, Object s_x, Object s_y, LContext context)
 {
  Image dst = ((Shape) s_dst).img;
  Image src = ((Shape) s_src).img;
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  int sw = src.getWidth(null);
  int sh = src.getHeight(null);
  Graphics dstg = dst.getGraphics();
  // Clipping to the source's own rectangle at (x, y) keeps drawing inside the area the source
  // covers.
  dstg.setClip(x, y, sw, sh);
  dstg.drawImage(src, x, y, null);
  dstg.dispose();
  return null;
 }
 Object prim_paintinshape(Object s_dst, Object s_color, Object s_rect, LContext context)
 {
  Image dst = ((Shape) s_dst).img;
  Object[] rect = Logo.aList(s_rect, context);
  // The rectangle entries are cast to Double directly, so they must already be numbers rather than
  // words.
  int rx = ((Double) rect[0]).intValue();
  int ry = ((Double) rect[1]).intValue();
  int rw = ((Double) rect[2]).intValue();
  int rh = ((Double) rect[3]).intValue();
  int  rgb = Logo.anInt(s_color,context);
  // Color(int) takes 0xRRGGBB and ignores any alpha bits, so the fill is always opaque.
  Color color = new Color(rgb);
  Graphics dstg = dst.getGraphics();
  dstg.setClip(rx, ry, rw, rh);
  dstg.setColor(color);
  dstg.fillRect(rx, ry, rw, rh);
  dstg.dispose();
  return null;
 }
 Object prim_clearshape(Object s_dst, LContext context)
 {
  Image dst = ((Shape) s_dst).img;
  int dw = dst.getWidth(null);
  int dh = dst.getHeight(null);
  Graphics dstg = dst.getGraphics();
  // Fills with a fixed opaque light blue, not with transparency.
  dstg.setColor(new Color(200,218,255));
  dstg.fillRect(0, 0, dw, dh);
  dstg.dispose();
  return null;
 }
 Object prim_writeinshape(Object s_dst, Object s_txt, Object s_x, Object s_y, Object s_rgb,LContext context)
 {
  Image dst = ((Shape) s_dst).img;
  String txt = Logo.aString(s_txt, context);
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  int rgb = Logo.anInt(s_rgb,context);
  Graphics2D dstg =  (Graphics2D)dst.getGraphics();
  dstg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
       RenderingHints.VALUE_ANTIALIAS_ON);
  dstg.setRenderingHint(RenderingHints.KEY_RENDERING,
       RenderingHints.VALUE_RENDER_QUALITY);
  dstg.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
       RenderingHints.VALUE_INTERPOLATION_BICUBIC);
  Color color = new Color(rgb);
  dstg.setColor(color);
  // The y value is the text baseline, and for centering, a string 30 pixels wide at x = 50 starts
  // at 35.
  dstg.setFont(new Font("Arial", Font.BOLD, 10));
  FontMetrics metrics = dstg.getFontMetrics();
  // text is centered horizontally on x
  dstg.drawString(txt,x-metrics.stringWidth(txt)/2,y);
  dstg.dispose();
  return null;
 }
 /**
  * Argument order is x, y, then the shape.
  */
 Object prim_ptinshape(Object s_x, Object s_y, Object s_shape, LContext context)
 {
  Shape shape = (Shape) s_shape;
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  return new Boolean(shape.ptInShape(x,  y));
 }
 Object prim_shapew(Object s_shape, LContext context)
 {
  Image img = ((Shape) s_shape).img;
  return new Double(img.getWidth(null));
 }
 Object prim_shapeh(Object s_shape, LContext context)
 {
  Image img = ((Shape) s_shape).img;
  return new Double(img.getHeight(null));
 }

 Object prim_newmask(Object s_width, Object s_height, LContext context)
 {
  int width = Logo.anInt(s_width,context);
  int height = Logo.anInt(s_height,context);
  return new Mask(width, height);
 }

 Object prim_clearmask (Object s_mask, LContext context)
 {
  Mask mask = (Mask) s_mask;
  // Zeroes all width * height entries, leaving the mask unmarked.
  for (int i = 0; i < (mask.width * mask.height); i++) mask.pix[i] = 0;
  return null;
 }

 Object prim_drawinmask(Object s_dst, Object s_src, Object s_x, Object s_y, Object s_v,LContext context)
 {
  Mask dst = (Mask) s_dst;
  Shape src = (Shape) s_src;
  int x = Logo.anInt(s_x,context);
  int y = Logo.anInt(s_y,context);
  // The value is truncated to a byte, so 300 is stored as 44.
  byte v = (byte) Logo.anInt(s_v,context);
  int sw = src.img.getWidth(null);
  int sh = src.img.getHeight(null);
  // mark every non-transparent shape pixel in the mask with v
  for (int ys = 0; ys < sh; ys++) {
   for (int xs = 0; xs < sw; xs++) {
    if (src.pix[ys * sw + xs] != 0) {
     // Each source pixel (xs, ys) lands at (x + xs, y + ys) in the mask, so the shape placed at
     // (x, y) has to lie inside the mask's bounds.
     dst.pix[(y + ys) * dst.width + x + xs] = v;
    }
   }
  }
  return null;
 }

 Object prim_settitle(Object s_title, LContext context)
 {
  String title = Logo.aString(s_title, context);
  // Title is the first UI string, a "-Nx" suffix when dpiscale is not 2, the iccname when set,
  // then ": " and the given text; with dpiscale 1 it reads name-1x: text.
  String newtitle = TurtleArt.UIStrings[0];
  if (TurtleArt.dpiscale != 2) newtitle += "-"+TurtleArt.dpiscale+"x";
  if (TurtleArt.iccname != null) newtitle += " "+TurtleArt.iccname;
  newtitle += ":";
  newtitle += " ";
  newtitle += title;
  context.frame.setTitle(newtitle);
  return null;
 }

 Object prim_framesize(LContext context)
 {
  Object[] size = new Object[2];
  // A Frame's size includes its window borders and title bar, so this is larger than the canvas.
  size[0] = new Double(context.frame.getSize().getWidth());
  size[1] = new Double(context.frame.getSize().getHeight());
  return size;
 }

 Object prim_validate(LContext context)
 {
  context.panel.validate();
  return null;
 }
 Object prim_requestfocus(LContext context)
 {
  context.canvas.requestFocus();
  return null;
 }
 Object prim_shapesize(Object s_shape, LContext context)
 {
  Image img = ((Shape) s_shape).img;
  Object[] size = new Object[2];
  size[0] = new Double(img.getWidth(null));
  size[1] = new Double(img.getHeight(null));
  return size;
 }
 Object prim_dolater(Object s_cmd, LContext context)
 {
  // The command text runs 50 ms later on the thread of a new java.util.Timer made for each call,
  // so dolater returns at once.
  LogoCommandRunner lcommand = new LogoCommandRunner(Logo.prs(s_cmd), context, true);
  Timer timer = new Timer();
  timer.schedule(new DoLaterTask(lcommand), 50);
  return null;
 }
 Object prim_shapefile(Object s_name, LContext context)
 {
  // Only checks that the resource exists; nothing is loaded.
  String name = Logo.aString(s_name, context);
  URL url = SpriteFrame.class.getResource("images/"+name);
  return new Boolean(url != null);
 }
 Object prim_setheading(Object s_heading, LContext context)
 {
  who.setheading(Logo.aDouble(s_heading,context));
  return null;
 }
 Object prim_shadowshape(Object s_shape, Object s_outlinecolor, LContext context)
 {
  // Read as a long and then cast so ARGB values above the int range, such as 4278190080
  // (0xFF000000, opaque black), fit; the alpha bits have to be included, since setRGB writes the
  // value as full ARGB.
  int outlinecolor = (int) Logo.aLong(s_outlinecolor, context);
  Shape shape = (Shape) s_shape;
  Image img = shape.img;
  int w = img.getWidth(null);
  int h = img.getHeight(null);
  BufferedImage dst = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
  Graphics2D g2 = (Graphics2D)dst.getGraphics();
  // Clearing to transparent first makes pixels the source does not cover stay 0, so the loop below
  // leaves them alone.
  g2.setBackground(new Color(0,true));
  g2.clearRect(0,0,w,h);
  g2.drawImage(img, 0, 0, null);
  g2.dispose();
  // paint every non-transparent pixel in the outline color
  for (int y = 0; y < h; y++) {
   for (int x = 0; x < w; x++) {
    int rgba = dst.getRGB(x,y);
    // Any pixel whose ARGB value is not 0 is replaced, including semi-transparent ones and
    // zero-alpha pixels whose colour bits are set.
    if (rgba != 0) dst.setRGB(x,y,outlinecolor);
   }
  }
  return new Shape(dst, false);
 }
 Object prim_showframe(Object s_frame, LContext context)
 {
  // An empty list is ignored, so a frame result that was never set can be passed safely.
  if (emptyp(s_frame)) return null;
  SpriteFrame frame = (SpriteFrame) s_frame;
  frame.setVisible(true);
  // Clears the content pane's layout manager and sets NORMAL, which brings the frame back from a
  // minimized state.
  frame.getContentPane().setLayout(null);
  frame.setExtendedState(Frame.NORMAL);
  return null;
 }

 Object prim_hideframe(Object s_frame, LContext context)
 {
  if (emptyp(s_frame)) return null;
  SpriteFrame frame = (SpriteFrame) s_frame;
  frame.setVisible(false);
  return null;
 }

 Object prim_showsplash(Object s_name, Object s_width, Object s_height, LContext context)
 {
  String name = Logo.prs(s_name);
  int width = Logo.anInt(s_width,context);
  int height = Logo.anInt(s_height,context);
  splashframe = new Splash("Hello TurtleArt", "splash.gif", "appicon.gif", name, width, height, context);
  // Undecorated must be set before the window becomes visible, because Frame rejects that change
  // once it is displayable.
  splashframe.setUndecorated(true);
  splashframe.centerIt();
  splashframe.setVisible(true);
  splashframe.toFront();
  splashframe.repaint();
  return null;
 }

 Object prim_hidesplash(LContext context)
 {
  // Nothing happens when no splash has been shown yet.
  if (splashframe == null || emptyp(splashframe)) return null;
  splashframe.setVisible(false);
  return null;
 }

 Object prim_setappicon(Object s_name, LContext context)
 {
  String name = Logo.prs(s_name);
  // The icon is loaded through getAnImage, so it comes from the same images/ resources as shapes
  // and needs context.frame to exist.
  Image img = getAnImage(name, context);
  context.frame.setIconImage(img);
  return null;
 }
}
