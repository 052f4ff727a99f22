// Reads a line of Logo and runs it. With printerrors an error is printed rather than thrown,
// so that a Timer's thread or the input loop goes on.
class LogoCommandRunner implements Runnable {
 String text;
 LContext context;
 boolean printerrors;

 LogoCommandRunner(String text, LContext context, boolean printerrors)
 {
  this.text = text;
  this.context = context;
  this.printerrors = printerrors;
 }

 public void run()
 {
  try {
   Logo.runCommand(Logo.parse(text), context);
  } catch (RuntimeException e) {
   // Without printerrors the exception reaches the caller and the repaint below is skipped.
   if (!printerrors) throw e;
   System.out.println(e.getMessage());
  }
  // A drawn shape changes in place, so the canvas is repainted once the line has run.
  if (context.canvas != null) context.canvas.repaint();
 }
}
