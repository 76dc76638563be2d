/*
 * Turns the command line into system properties, runs AppSession.run as a single JUnit method, and
 * exits with its outcome. Properties carry the options because the session runs inside
 * Robolectric's sandbox class loader, while system properties are shared by the whole JVM.
 */
package com.evbevio.xingliu.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a user would, with Robolectric as the host: the launcher activity of the manifest is
 * created, drawn with Robolectric's native graphics, and driven by typed commands (stdin or --script) or,
 * with --window, by mouse clicks in a Swing window (a real display or Xvfb).
 *
 * <pre>
 *   --shot FILE      write a PNG after start-up (and on every `shot` command without a file)
 *   --script FILE    read commands from FILE instead of stdin
 *   --window         show the screen in a window; clicks become taps
 *   --server URL     send the app's requests to the backend stand-in at URL (stubs/server/standin/StandIn.java)
 *   --link URI       start the app from a link opened in another app (an ACTION_VIEW intent), not from the launcher
 *   --sim NUMBER     the phone's own number (its SIM), as telephony reports it
 * commands: tap X Y | swipe X1 Y1 X2 Y2 [MS] | press X Y [MS] | click ID_NAME | text ID_NAME WORDS... | back |
 *   wait MS | tree | shot [FILE] | pick [FILE] | link URI | allow | deny | install PACKAGE |
 *   reply ok|cancel|fail [CODE] | broadcast ACTION | quit
 * </pre>
 *
 * Robolectric sets up its environment (sandbox class loader, shadows, resources from
 * com/android/tools/test_config.properties) around a JUnit test, so main() runs one: {@link AppSession#run}.
 */
public final class AppHost {
  public static void main(String[] args) {
    for (int i = 0; i < args.length; i++) {
      switch (args[i]) {
        // Options with a value read the next argument through ++i, so a missing value throws
        // ArrayIndexOutOfBoundsException before anything starts.
        case "--shot": System.setProperty("apphost.shot", args[++i]); break;
        case "--script": System.setProperty("apphost.script", args[++i]); break;
        case "--window": System.setProperty("apphost.window", "true"); break;
        case "--server": System.setProperty("xingliu.standin", args[++i]); break;
        case "--link": System.setProperty("apphost.link", args[++i]); break;
        case "--sim": System.setProperty("apphost.sim", args[++i]); break;
        // An unknown argument exits with code 2 before Robolectric is started.
        default: System.err.println("unknown argument " + args[i]); System.exit(2);
      }
    }
    if (Boolean.getBoolean("apphost.window")) {
      // Robolectric sets java.awt.headless=true; AWT reads it once, so ask before Robolectric starts
      System.setProperty("java.awt.headless", "false");
      if (java.awt.GraphicsEnvironment.isHeadless()) {
        System.err.println("no display for --window (DISPLAY unset? try xvfb-run)");
        System.exit(2);
      }
      // Loading the toolkit now fixes AWT's headless choice while the property still says false.
      java.awt.Toolkit.getDefaultToolkit();
    }
    // Request.method runs only AppSession.run, with RobolectricTestRunner building the Android
    // environment around it.
    Result r = new JUnitCore().run(Request.method(AppSession.class, "run"));
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    // Exit code 0 on success and 1 after a failure, while 2 above stands for a bad argument or no
    // display; System.exit also ends any thread still running, the window's included.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
