import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.PixelGrabber;

// An image and its ARGB pixels, row-major with the image's width as stride. A loaded image's
// pixels are taken once; a drawn one (an int-ARGB BufferedImage) shares its own pixel array, so
// what is drawn in it shows in pix at once.
class Shape {
 Image img;
 int[] pix;

 Shape(Image img, boolean loaded)
 {
  this.img = img;
  if (!loaded) {
   // Only an int-ARGB BufferedImage fits this cast; any other image throws here.
   pix = ((DataBufferInt) ((BufferedImage) img).getRaster().getDataBuffer()).getData();
   return;
  }
  int w = img.getWidth(null);
  int h = img.getHeight(null);
  pix = new int[w * h];
  try {
   // Blocks until the pixels are in; if interrupted, ungrabbed pixels stay 0.
   new PixelGrabber(img, 0, 0, w, h, pix, 0, w).grabPixels();
  } catch (InterruptedException e) {}
 }

 boolean ptInShape(int x, int y)
 {
  int w = img.getWidth(null);
  if (x < 0 || y < 0 || x >= w || y >= img.getHeight(null)) return false;
  // Any non-zero alpha counts, so a faint pixel is inside the shape.
  return (pix[y * w + x] >>> 24) != 0;
 }
}
