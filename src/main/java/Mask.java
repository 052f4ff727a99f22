// A width × height grid of byte values, row-major, all 0 at first.
class Mask {
 int width, height;
 byte[] pix;

 Mask(int width, int height)
 {
  this.width = width;
  this.height = height;
  // Pixel x,y is pix[y * width + x]; in a 30-wide mask, 6,6 is index 186.
  pix = new byte[width * height];
 }
}
