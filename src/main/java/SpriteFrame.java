import java.awt.Dimension;
import javax.swing.JFrame;
import javax.swing.JPanel;

// The window. Its panel is its content pane, with no layout manager, so the canvas keeps 0,0 and
// its full size. It stays hidden until showframe.
class SpriteFrame extends JFrame {
 SpriteCanvas canvas;
 JPanel panel;

 SpriteFrame(int width, int height, LContext context)
 {
  panel = new JPanel(null);
  panel.setPreferredSize(new Dimension(width, height));
  setContentPane(panel);
  // pack sizes the frame so that its inside is exactly width by height, whatever the decorations.
  pack();
 }
}
