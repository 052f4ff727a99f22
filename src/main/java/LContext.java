import java.util.Hashtable;
import javax.swing.JPanel;

// One running Logo: its window, the input state that the canvas records, its primitives and its
// variables.
class LContext {
 SpriteCanvas canvas;
 SpriteFrame frame;
 JPanel panel;
 /**
  * Set by the canvas's listeners on each mouse press and on each key press or release.
  */
 boolean shiftdown, controldown;
 int clickcount;
 // A primitive's name maps to {its Primitives, its case number, its arity}.
 Hashtable prims = new Hashtable();
 Hashtable vars = new Hashtable();
}
