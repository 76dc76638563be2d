/*
 * Hosts the app inside one Robolectric test and plays the part of the Android system around it.
 * run() starts the manifest's providers and the first activity, then loops on its own thread,
 * taking command lines from a queue that a reader thread or the HostWindow fills. settle() moves
 * the looper and clock in step with real time, then lets followActivities() turn started intents
 * and finished activities into changes of the stack, and tells Phone what is shown. render() draws
 * the top activity's windows for screenshots and the window. windows(), position() and takes()
 * decide what is on screen and which window gets a touch.
 */
package com.evbevio.xingliu.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Not a test of the suite (surefire does not pick *Session classes): run through {@link AppHost}. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
  /**
   * Filled by the reader thread and the window, drained only by run()'s loop, so every call into
   * the app happens on one thread.
   */
  private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
  /** The activities the host has started, the top one last (what a user would see). */
  private final java.util.ArrayList<ActivityController<? extends Activity>> stack = new java.util.ArrayList<>();
  /**
   * Kept as the top of stack by push, start and followActivities; render(), view() and windows()
   * read the screen from it.
   */
  private Activity activity;
  private HostWindow window;
  /** The last intent the app started for a result that no activity of the app handles (e.g. the system picker). */
  private Intent outside;
  /**
   * Created after the providers and before the first activity, since settle() and start() consult
   * it.
   */
  private Phone phone;
  /** The frame the host last drew (it draws one every 16 ms of the clock, as the display would ask). */
  private Bitmap frame;

  @Test
  public void run() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    // frames come with the clock, every 16 ms, as a display's do: an animation no longer runs to its end (moving the
    // clock) at once, which made a finger held for 50 ms a long press
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    startProviders(app);
    phone = new Phone();
    String sim = System.getProperty("apphost.sim");
    if (sim != null) {
      // Only with --sim; otherwise the line number stays as Robolectric sets it.
      shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setLine1Number(sim);
    }
    String link = System.getProperty("apphost.link");
    // With --link the app starts from a view intent instead of the launcher; either way this
    // controller is the bottom of the stack.
    push(launchMainActivity(app, link == null ? null : viewIntent(link)));
    // 300 ms of looper and clock so the first answers and frames arrive before the start-up
    // screenshot.
    settle(300);

    String shot = System.getProperty("apphost.shot");
    if (shot != null) shoot(shot);
    if (Boolean.getBoolean("apphost.window")) {
      // The window shares the command queue, so its clicks run in order with typed lines.
      window = new HostWindow(commands);
      window.show(render());
    }
    String script = System.getProperty("apphost.script");
    Thread reader = new Thread(() -> readCommands(script), "apphost-input");
    // Daemon, so a reader still blocked on stdin cannot hold up the end of the JVM.
    reader.setDaemon(true);
    reader.start();

    // the Android main thread is this one: commands and clock ticks run here
    while (true) {
      // A 50 ms poll instead of take() keeps the clock and frames moving while no command comes.
      String line = commands.poll(50, TimeUnit.MILLISECONDS);
      if (line == null) {
        settle(50);
        if (window != null) window.update(render());
        continue;
      }
      line = line.trim();
      // Blank lines and lines starting with # let scripts carry comments.
      if (line.isEmpty() || line.startsWith("#")) continue;
      // eof is queued by readCommands when input ends; both words leave the loop and close the
      // window.
      if (line.equals("quit") || line.equals("eof")) break;
      try {
        execute(line);
      } catch (RuntimeException e) {
        // Only runtime exceptions are reported so the session goes on; a checked exception from
        // execute ends run() and fails the test.
        System.out.println("[host] " + line + ": " + e);
      }
      // 100 ms after each command gives the app time to react, and starts or ends activities,
      // before the next line.
      settle(100);
      if (window != null) window.update(render());
    }
    if (window != null) window.close();
  }

  // Robolectric does not create the manifest's providers; Android would, before Application.onCreate
  // (androidx.startup's InitializationProvider, for one, starts ProcessLifecycleOwner).
  private static void startProviders(android.app.Application app) throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
    // providers is null when the manifest declares none.
    if (info.providers == null) return;
    for (ProviderInfo p : info.providers) {
      @SuppressWarnings("unchecked")
      Class<? extends ContentProvider> c = (Class<? extends ContentProvider>) Class.forName(p.name);
      // create(p) hands the provider its manifest entry, as the system would.
      Robolectric.buildContentProvider(c).create(p);
      System.out.println("[host] provider " + p.name);
    }
  }

  /** Starts the launcher activity, or with a link the activity that handles it, as the system does. */
  private static ActivityController<? extends Activity> launchMainActivity(android.app.Application app, Intent link) throws Exception {
    Intent main = link != null ? link : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new IllegalStateException("no activity of the app handles " + main);
    // The first match wins, as with no chooser.
    String name = found.get(0).activityInfo.name;
    @SuppressWarnings("unchecked")
    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
    // Setting the class makes the intent explicit, as the one the system delivers would be.
    main.setClassName(app, name);
    return setUp(Robolectric.buildActivity(c, main));
  }

  /**
   * Creates an activity up to its first frame. A display draws a new window at once, before answers from the network:
   * the frames run as soon as they are asked for while the activity starts, then with the clock again.
   */
  private static <T extends Activity> ActivityController<T> setUp(ActivityController<T> controller) {
    // Unpaused, frames run the moment they are requested, so the first frame is drawn during
    // setup(); the finally block restores the paused mode even if setup() throws.
    org.robolectric.shadows.ShadowChoreographer.setPaused(false);
    try {
      return controller.setup();
    } finally {
      org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }
  }

  /** A link opened in another app: the system hands it to the app that handles its scheme. */
  private static Intent viewIntent(String uri) {
    // setPackage keeps resolution inside the app; FLAG_ACTIVITY_NEW_TASK as for a start from
    // outside the app.
    return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  private void push(ActivityController<? extends Activity> controller) {
    stack.add(controller);
    // The newest controller becomes the activity the host draws and touches.
    activity = controller.get();
    System.out.println("[host] showing " + activity.getClass().getName());
  }

  /**
   * Follows the app as Android would: an activity the app started is created on top (a singleTask one that is
   * already there is brought to the front with onNewIntent), and a finished one is destroyed, uncovering the one
   * below.
   */
  private void followActivities() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    // At most 20 rounds per call, so activities that keep starting or finishing others cannot hold
    // the loop; what is left is handled by the next settle().
    for (int guard = 0; guard < 20; guard++) {
      // Started intents go first, one per round, so a chain such as a start screen opening the
      // next one is followed within one call.
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) {
        start(next);
        continue;
      }
      ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
      if (top != null && top.get().isFinishing()) {
        stack.remove(stack.size() - 1);
        // Pause, stop, destroy: the order Android takes a finished activity down.
        top.pause().stop().destroy();
        if (stack.isEmpty()) {
          System.out.println("[host] the last activity finished");
          // With nothing left to show, the session ends through the same queue as a typed quit.
          commands.add("quit");
          return;
        }
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        // Restart, start, resume: the calls an activity covered by another gets when it is
        // uncovered.
        below.restart().start().resume().visible();
        activity = below.get();
        System.out.println("[host] back to " + activity.getClass().getName());
        continue;
      }
      // an activity below the top that finished (e.g. a start screen finishing after it started the next one)
      for (int i = stack.size() - 2; i >= 0; i--) {
        // Counting down keeps the indexes below i valid after remove(i).
        if (stack.get(i).get().isFinishing()) stack.remove(i).pause().stop().destroy();
      }
      return;
    }
  }

  private void start(Intent intent) {
    android.app.Application app = RuntimeEnvironment.getApplication();
    // Phone gets the first look at every intent; when take() returns true it has answered the
    // intent and no activity starts.
    if (phone.take(intent, activity)) return;
    android.content.ComponentName cn = intent.getComponent();
    if (cn == null) {
      // An implicit intent is resolved against the app's own activities only, and the first match
      // is used.
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
      if (found.isEmpty()) {
        System.out.println("[host] no activity of the app handles " + intent + " (outside the app; answer: pick [FILE])");
        // Kept for a later pick command to answer; a second such intent replaces the first.
        outside = intent;
        return;
      }
      cn = new android.content.ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }
    try {
      android.content.pm.ActivityInfo info = app.getPackageManager().getActivityInfo(cn, 0);
      if (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
          || info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
        for (int i = stack.size() - 1; i >= 0; i--) {
          ActivityController<? extends Activity> c = stack.get(i);
          // Only a live instance of the same class qualifies; one that is finishing is skipped.
          if (!c.get().getClass().getName().equals(cn.getClassName()) || c.get().isFinishing()) continue;
          // singleTop reuses only the top instance; one found deeper stops the search, and a new
          // instance is pushed.
          if (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP && i != stack.size() - 1) break;
          // Everything above the reused instance is destroyed from the top down; for singleTop, i
          // is the top and nothing is removed.
          for (int j = stack.size() - 1; j > i; j--) stack.remove(j).pause().stop().destroy();
          // The reused instance receives the intent through onNewIntent, and is restarted and
          // resumed only if it was covered.
          c.newIntent(intent);
          if (c.get() != activity) c.restart().start().resume().visible();
          activity = c.get();
          System.out.println("[host] brought to front " + activity.getClass().getName());
          return;
        }
      }
      @SuppressWarnings("unchecked")
      Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cn.getClassName());
      // The covered activity is paused and stopped, not destroyed, so back can restart it; a
      // finishing one is left for followActivities to destroy.
      if (activity != null && !activity.isFinishing()) stack.get(stack.size() - 1).pause().stop();
      push(setUp(Robolectric.buildActivity(c, intent.setComponent(cn))));
    } catch (Exception e) {
      // A failure to start, such as a class that cannot be loaded, is reported without ending the
      // session.
      System.out.println("[host] could not start " + cn + ": " + e);
    }
  }

  private void readCommands(String script) {
    try (BufferedReader in = script != null
        ? Files.newBufferedReader(Paths.get(script))
        : new BufferedReader(new InputStreamReader(System.in))) {
      // Lines are queued as they are read, so a script runs at the pace of the main loop, one line
      // per round.
      for (String line; (line = in.readLine()) != null; ) commands.put(line);
      // a script ends the session; stdin does too unless a window is open
      if (script != null || window == null) commands.put("eof");
    } catch (Exception e) {
      // A read error ends the session the way the end of input does.
      commands.add("eof");
    }
  }

  private void execute(String line) throws Exception {
    // w keeps everything after the second word whole, for text WORDS: "text search_edit two words"
    // gives w[2] = "two words"; a splits every word, for the numeric arguments.
    String[] w = line.split("\\s+", 3);
    String[] a = line.split("\\s+");
    if (phone.asking() && w[0].equals("back")) { // Back on the permission dialog refuses
      phone.answerPermission(false);
      return;
    }
    // While Phone asks for a permission, commands that would touch the app are refused; others,
    // such as wait, allow or shot, still run.
    if (phone.asking() && java.util.Set.of("tap", "swipe", "press", "click", "text", "back", "pick").contains(w[0])) {
      System.out.println("[host] the permission dialog covers the app: allow or deny first");
      return;
    }
    switch (w[0]) {
      // A tap is a 50 ms hold at one point, well short of a long press.
      case "tap": gesture(f(a[1]), f(a[2]), f(a[1]), f(a[2]), 50); break;
      // Default 300 ms: swipe 300 500 60 500 moves in 300 / 16 = 18 steps.
      case "swipe": gesture(f(a[1]), f(a[2]), f(a[3]), f(a[4]), a.length > 5 ? Long.parseLong(a[5]) : 300); break;
      // Default 800 ms, long enough to count as a long press.
      case "press": gesture(f(a[1]), f(a[2]), f(a[1]), f(a[2]), a.length > 3 ? Long.parseLong(a[3]) : 800); break;
      case "click": {
        View v = view(w[1]);
        int[] c = position(v.getRootView()), in = new int[2];
        v.getLocationInWindow(in);
        // The view's centre in screen pixels is its window's position, plus its place in the
        // window, plus half its size: a window at (0,0) and a view at (20,100) sized 80x40 give
        // (60,120).
        float x = c[0] + in[0] + v.getWidth() / 2f, y = c[1] + in[1] + v.getHeight() / 2f;
        if (covered(v.getRootView(), x, y)) gesture(x, y, x, y, 50); // a window above takes the finger
        else if (v.isEnabled()) v.performClick();
        else System.out.println("[host] " + w[1] + " is disabled: nothing happens");
        break;
      }
      // text with no words clears the field.
      case "text": ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); break;
      case "back": {
        // Back goes to the topmost shown window, so a dialog or popup gets it before the activity.
        View top = windows().get(windows().size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        break;
      }
      case "wait": settle(Long.parseLong(w[1])); break;
      // substring(5) drops the five characters of "pick ", so the rest of the line, spaces and
      // all, is the file.
      case "pick": pick(w.length > 1 ? line.substring(5).trim() : null); break;
      case "link": start(viewIntent(w[1])); break;
      case "allow": phone.answerPermission(true); break;
      case "deny": phone.answerPermission(false); break;
      case "install": phone.install(w[1]); break;
      case "reply": phone.reply(a[1], a.length > 2 ? a[2] : null); break;
      case "broadcast": phone.broadcast(w[1]); break;
      case "tree": for (View win : windows()) tree(win, 0); break;
      // Without a file, the shot goes to the --shot path, or to screen.png when none was given.
      case "shot": shoot(w.length > 1 ? w[1] : System.getProperty("apphost.shot", "screen.png")); break;
      default: System.out.println("[host] unknown command: " + line);
    }
    // Printed after any command that did not throw, unknown ones included.
    System.out.println("[host] ok " + line);
  }

  private static float f(String number) {
    return Float.parseFloat(number);
  }

  /**
   * Answers the outside screen the app is waiting on (the system picker) with a file, or cancels it without one. The
   * file goes into the phone's gallery first and is answered with its content uri, as the system picker does.
   */
  private void pick(String file) throws Exception {
    if (outside == null) throw new IllegalStateException("no outside screen is waiting for a result");
    // No file answers RESULT_CANCELED with no data; a file answers RESULT_OK with its gallery uri.
    Intent data = file == null ? null : new Intent().setData(phone.addToGallery(new File(file).getAbsoluteFile()));
    // The result goes to whichever activity is on top now.
    shadowOf(activity).receiveResult(outside, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    // Cleared, so a second pick throws instead of answering twice.
    outside = null;
  }

  private View view(String idName) {
    // getIdentifier returns 0 for an unknown name, which skips the search below and ends in the
    // exception.
    int id = idName.startsWith("android:") // a view of the framework's own ids (an SDK's page built in code)
        ? activity.getResources().getIdentifier(idName.substring(8), "id", "android")
        : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View v = null;
    List<View> ws = windows();
    // Top window first, so a view in a dialog wins over one with the same id behind it.
    for (int i = ws.size() - 1; i >= 0 && v == null && id != 0; i--) v = shown(ws.get(i), id);
    if (v == null) throw new IllegalArgumentException("no view with id " + idName);
    return v;
  }

  /** The shown view with that id in a window, the one drawn on top first. */
  private static View shown(View v, int id) {
    // A hidden view hides its whole subtree, so the search stops here.
    if (!v.isShown()) return null;
    if (v.getId() == id) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Last child first, because later children draw above earlier ones.
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View found = shown(g.getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A finger: down at (x1, y1), moved to (x2, y2) over ms (held there when both are the same point), then up. */
  private void gesture(float x1, float y1, float x2, float y2, long ms) {
    // the topmost window under the point takes the touch, in its own coordinates
    View target = null;
    int[] at = new int[2];
    List<View> ws = windows();
    for (int i = ws.size() - 1; i >= 0; i--) {
      View w = ws.get(i);
      // When the loop breaks, at holds the position of the target window.
      at = position(w);
      if (takes(w, x1, y1)) { target = w; break; }
    }
    // A point no window takes is dropped.
    if (target == null) return;
    long t0 = SystemClock.uptimeMillis();
    // Screen coordinates become the window's own by subtracting its position.
    touch(target, MotionEvent.ACTION_DOWN, t0, x1 - at[0], y1 - at[1]);
    boolean moves = x1 != x2 || y1 != y2;
    // One step per 16 ms frame, at least one; a held point is a single wait of ms. Moving for 300
    // ms gives 18 steps of 300 / 18 = 16 ms.
    long steps = moves ? Math.max(1, ms / 16) : 1;
    for (long i = 1; i <= steps; i++) {
      // Settling between events lets real time pass for the app's long-press and fling detection.
      settle(ms / steps);
      float f = i / (float) steps;
      if (moves) touch(target, MotionEvent.ACTION_MOVE, t0, x1 + (x2 - x1) * f - at[0], y1 + (y2 - y1) * f - at[1]);
    }
    // Up at the end point; every event shares downTime t0, so the app sees one gesture.
    touch(target, MotionEvent.ACTION_UP, t0, x2 - at[0], y2 - at[1]);
  }

  /** Whether a window above this one takes a finger at (x, y). */
  private boolean covered(View window, float x, float y) {
    List<View> ws = windows();
    // The loop stops at the window itself, so only windows above it count.
    for (int i = ws.size() - 1; i >= 0 && ws.get(i) != window; i--) if (takes(ws.get(i), x, y)) return true;
    return false;
  }

  /**
   * Whether a window takes a finger at (x, y): one that lies over the point, or a touch-modal one (a dialog) wherever
   * the point is; a window that is not touchable (a toast) takes none.
   */
  private boolean takes(View w, float x, float y) {
    int flags = w.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) w.getLayoutParams()).flags : 0;
    if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) return false;
    int[] at = position(w);
    boolean over = x >= at[0] && y >= at[1] && x < at[0] + w.getWidth() && y < at[1] + w.getHeight();
    // A window with neither FLAG_NOT_TOUCH_MODAL nor FLAG_NOT_FOCUSABLE is modal and takes points
    // outside its bounds too, as a dialog does; a popup with FLAG_NOT_TOUCH_MODAL takes only
    // points over it.
    return over || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
  }

  private static void touch(View window, int action, long downTime, float x, float y) {
    // The event is recycled after dispatch, since MotionEvent.obtain draws from a shared pool.
    MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    window.dispatchTouchEvent(e);
    e.recycle();
  }

  /**
   * Runs the main looper and the clock forward, as frames would, no faster than real time: the server's answers
   * and image loads arrive on real threads, so a wait on the host clock alone would end before they could.
   */
  private void settle(long ms) {
    long start = System.currentTimeMillis();
    for (long done = 0; done < ms; ) {
      // Steps of at most 16 ms, one frame each: settle(50) runs 16, 16, 16, then 2.
      long step = Math.min(16, ms - done);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
      render(); // a frame: views that move as they are drawn (a pager's or list's scroll) go on moving
      done += step;
      // How far the clock has run ahead of wall time; sleeping that long keeps the two level, and
      // there is no sleep when the work itself took longer.
      long ahead = start + done - System.currentTimeMillis();
      if (ahead > 0) {
        try {
          Thread.sleep(ahead); // not SystemClock.sleep: under Robolectric that only moves the host clock
        } catch (InterruptedException e) {
          // The interrupt flag is restored before leaving, so the caller can still see it.
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    // Once the clock has moved, started or finished activities are applied, and then Phone learns
    // which activities are on the stack.
    followActivities();
    List<Activity> shown = new java.util.ArrayList<>();
    for (ActivityController<? extends Activity> c : stack) shown.add(c.get());
    phone.notice(shown);
  }

  /** Draws the screen: the top activity's windows, then a toast if one shows. The bitmap is reused by the next frame. */
  private Bitmap render() {
    View root = activity.getWindow().getDecorView();
    // At least 1x1, since createBitmap rejects a zero size and the decor may not be laid out yet.
    int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
    // A new bitmap is made only when the size changes; otherwise every frame reuses the same
    // object.
    if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
      frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
    Bitmap b = frame;
    // Cleared to transparent, so nothing of the last frame shows where no window draws.
    b.eraseColor(0);
    Canvas canvas = new Canvas(b);
    int[] at = new int[2];
    for (View w : windows()) {
      at = position(w);
      canvas.save();
      canvas.translate(at[0], at[1]);
      w.draw(canvas);
      canvas.restore();
    }
    phone.drawToast(canvas, width, height, activity.getResources().getDisplayMetrics().density);
    return b;
  }

  /** Where a window stands on the screen: a window the host placed nowhere goes where its gravity says. */
  private int[] position(View w) {
    int[] at = new int[2];
    w.getLocationOnScreen(at);
    // A window with a real position, or one without window layout params, keeps its position; only
    // one at (0,0) is placed by gravity. A 300x200 dialog with CENTER gravity on a 720x1280 decor
    // lands at (210,540).
    if (at[0] != 0 || at[1] != 0 || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)) return at;
    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
    View screen = activity.getWindow().getDecorView();
    // as the window manager does: no horizontal (or vertical) gravity centres the window on that axis
    android.graphics.Rect out = new android.graphics.Rect();
    Gravity.apply(Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR), w.getWidth(), w.getHeight(),
        new android.graphics.Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, out);
    at[0] = out.left;
    at[1] = out.top;
    return at;
  }

  private void shoot(String file) throws Exception {
    Bitmap b = render();
    File f = new File(file).getAbsoluteFile();
    // Missing parent directories are made first.
    if (f.getParentFile() != null) f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f)) {
      // PNG is lossless, and the quality argument is ignored for it.
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[host] screenshot " + f + " (" + b.getWidth() + "x" + b.getHeight() + ")");
  }

  private void tree(View v, int depth) {
    StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        // getResourceEntryName throws for an id that has no resource entry, and that id is printed
        // in hex instead.
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        sb.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    int[] xy = new int[2];
    v.getLocationInWindow(xy);
    // The position is within the view's window, not on the screen.
    sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
    if (v.getAlpha() < 1f) sb.append(" alpha=").append(v.getAlpha());
    System.out.println(sb);
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) { // what a hidden view holds is not seen
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1);
    }
  }

  /** The shown windows of the app, bottom first: the activity's, then dialogs and popup windows above it. */
  @SuppressWarnings("unchecked")
  private List<View> windows() {
    java.util.ArrayList<View> out = new java.util.ArrayList<>();
    try {
      // WindowManagerGlobal is not public API, so its mViews list, the root view of every window
      // added, is read by reflection.
      Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
      java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
      f.setAccessible(true);
      // Copied before iterating, so a window added or removed meanwhile cannot break the loop.
      for (View v : new java.util.ArrayList<>((List<View>) f.get(global))) {
        // Only attached, visible windows are kept; a width of 0 means one not laid out yet.
        if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && v.getWidth() > 0) out.add(v);
      }
    } catch (ReflectiveOperationException e) {
      System.out.println("[host] window list unavailable: " + e);
    }
    View decor = activity.getWindow().getDecorView();
    // windows of other activities (below the top one, or finished) are not shown: their decor, dialogs and popups
    out.removeIf(v -> owner(v) != null && owner(v) != activity);
    // The decor is put first even when the checks above dropped it, so there is always a bottom
    // window to draw and touch.
    if (!out.contains(decor)) out.add(0, decor);
    return out;
  }

  /** The activity a window belongs to: its own decor, or the activity its dialog or popup was made with (null: none). */
  private Activity owner(View window) {
    for (ActivityController<? extends Activity> a : stack) {
      // peekDecorView does not create a decor for an activity that has none.
      if (a.get().getWindow().peekDecorView() == window) return a.get();
    }
    android.content.Context c = window.getContext();
    // Unwraps context wrappers, such as a themed one around a dialog's activity, until an Activity
    // or the last base context is reached.
    while (c instanceof android.content.ContextWrapper) {
      if (c instanceof Activity) return (Activity) c;
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return null;
  }

  /**
   * Converts a frame into an AWT image; both use packed ARGB ints, so the pixels are copied over
   * unchanged.
   */
  static BufferedImage toImage(Bitmap b) {
    int w = b.getWidth(), h = b.getHeight();
    int[] px = new int[w * h];
    b.getPixels(px, 0, w, 0, 0, w, h);
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    img.setRGB(0, 0, w, h, px, 0, w);
    return img;
  }
}
