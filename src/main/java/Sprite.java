/*
 * Keeps a sprite's place, size, heading, layer and label, and each setter changes one of these and
 * then asks the canvas to repaint. The constructor's call to setlayer(0) adds the sprite to
 * canvas.sprites, so the canvas and its list must already exist.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

// A shape shown on a canvas at rect, turned by heading around its centre, with an optional label.
class Sprite {
 Rectangle rect;
 Shape shape;
 boolean shown = true;
 double heading;
 int layer;
 String label = "";
 Font font = new Font("Arial", Font.PLAIN, 12);
 int labelx, labely;
 SpriteCanvas canvas;

 Sprite(Shape shape, int x, int y, SpriteCanvas canvas)
 {
  this.shape = shape;
  this.canvas = canvas;
  // The rectangle's size follows the image; setshape resets it.
  rect = new Rectangle(x, y, shape.img.getWidth(null), shape.img.getHeight(null));
  setlayer(0);
 }

 void setxy(int x, int y)
 {
  rect.setLocation(x, y);
  canvas.repaint();
 }

 void setshape(Shape newshape)
 {
  shape = newshape;
  rect.setSize(shape.img.getWidth(null), shape.img.getHeight(null));
  canvas.repaint();
 }

 // Puts the sprite last among those of its layer or lower, so it is drawn over them.
 void setlayer(int n)
 {
  layer = n;
  // Removed first, so changing layer never lists the sprite twice.
  canvas.sprites.removeElement(this);
  int i = 0;
  while (i < canvas.sprites.size() && ((Sprite) canvas.sprites.elementAt(i)).layer <= n) i++;
  canvas.sprites.insertElementAt(this, i);
  canvas.repaint();
 }

 void hide()
 {
  shown = false;
  canvas.repaint();
 }

 void show()
 {
  shown = true;
  canvas.repaint();
 }

 void setheading(double degrees)
 {
  heading = degrees;
  canvas.repaint();
 }

 void setlabel(String text, int size, int dx, int dy)
 {
  label = text;
  font = new Font("Arial", Font.PLAIN, size);
  labelx = dx;
  labely = dy;
  canvas.repaint();
 }

 int stringwidth(String text)
 {
  return canvas.getFontMetrics(font).stringWidth(text);
 }

 void paint(Graphics g)
 {
  // Rotation is made on a copy, so the label and later sprites are drawn unturned.
  Graphics2D g2 = (Graphics2D) g.create();
  g2.rotate(Math.toRadians(heading), rect.getCenterX(), rect.getCenterY());
  g2.drawImage(shape.img, rect.x, rect.y, null);
  g2.dispose();
  if (label.length() == 0) return;
  g.setColor(Color.black);
  g.setFont(font);
  // The label's offset is from the rectangle's top-left corner, and its y is the text baseline.
  g.drawString(label, rect.x + labelx, rect.y + labely);
 }
}
