import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import javax.swing.JComponent;
import javax.swing.JFrame;

// A window showing images/image scaled to its size with name written across it. It is not made
// displayable here, so that showsplash can still take its decorations away.
class Splash extends JFrame {
 Splash(String title, String image, String icon, String name, int width, int height, LContext context)
 {
  super(title);
  // Toolkit loads the image in the background; the component, as observer, repaints as the image
  // arrives.
  final Image img = Toolkit.getDefaultToolkit().getImage(SpriteFrame.class.getResource("images/" + image));
  setIconImage(Toolkit.getDefaultToolkit().getImage(SpriteFrame.class.getResource("images/" + icon)));
  setSize(width, height);
  setContentPane(new JComponent() {
   protected void paintComponent(Graphics g) {
    g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
    // Centred across, with the text's baseline at half the height.
    g.drawString(name, (getWidth() - g.getFontMetrics().stringWidth(name)) / 2, getHeight() / 2);
   }
  });
 }

 void centerIt()
 {
  // null centres the window on the screen, which the splash test checks within a pixel.
  setLocationRelativeTo(null);
 }
}
