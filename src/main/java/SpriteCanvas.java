import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JPanel;

// Draws the sprites, a higher layer later, and records the mouse and modifier state in the
// context. A JPanel, so that it fills its background before the sprites are drawn.
class SpriteCanvas extends JPanel {
 /**
  * Drawing order: lower layers first, newer last within a layer; findSprite walks it back to
  * front.
  */
 Vector sprites = new Vector();
 LContext context;

 SpriteCanvas(int width, int height, LContext context)
 {
  this.context = context;
  setBounds(0, 0, width, height);
  // Key events, and so shift and control from keys, reach it only while it has focus.
  setFocusable(true);
  addMouseListener(new MouseAdapter() {
   // Only presses are heard, so a release leaves the click count and modifiers as they were.
   public void mousePressed(MouseEvent e) { SpriteCanvas.this.context.clickcount = e.getClickCount(); setmodifiers(e); }
  });
  addKeyListener(new KeyAdapter() {
   public void keyPressed(KeyEvent e) { setmodifiers(e); }
   public void keyReleased(KeyEvent e) { setmodifiers(e); }
  });
 }

 void setmodifiers(InputEvent e)
 {
  context.shiftdown = e.isShiftDown();
  context.controldown = e.isControlDown();
 }

 // It paints a copy of the list without dispatch's lock: createframe disposes the old window,
 // which waits for this thread, while it holds that lock.
 protected void paintComponent(Graphics g)
 {
  // Fills the background first, so a moved sprite leaves no trail.
  super.paintComponent(g);
  Object[] list = sprites.toArray();
  for (int i = 0; i < list.length; i++) {
   Sprite sprite = (Sprite) list[i];
   if (sprite.shown) sprite.paint(g);
  }
 }

 // The topmost shown sprite with a painted pixel at x,y.
 Sprite findSprite(int x, int y)
 {
  for (int i = sprites.size() - 1; i >= 0; i--) {
   Sprite sprite = (Sprite) sprites.elementAt(i);
   // The point is taken relative to the unturned rect, whatever the heading.
   if (sprite.shown && sprite.shape.ptInShape(x - sprite.rect.x, y - sprite.rect.y)) return sprite;
  }
  return null;
 }
}
