import java.util.TimerTask;

// What dolater schedules: runs its command on the Timer's thread.
class DoLaterTask extends TimerTask {
 LogoCommandRunner runner;

 DoLaterTask(LogoCommandRunner runner)
 {
  this.runner = runner;
 }

 public void run()
 {
  // An exception escaping here stops the Timer, cancelling its later tasks.
  runner.run();
 }
}
