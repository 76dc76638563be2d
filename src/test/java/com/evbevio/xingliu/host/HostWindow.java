/*
 * Mirrors the app's screen in a Swing window and turns mouse gestures into text commands on a
 * queue that another thread drains. show must run first: it builds the frame and label on the
 * Swing thread and waits until they exist, so update and close can simply post work to that
 * thread. Closing the window only enqueues quit and leaves disposal to close.
 */
package com.evbevio.xingliu.host;

import android.graphics.Bitmap;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.BlockingQueue;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** A Swing window showing the last frame; a click becomes a `tap`, a drag a `swipe`, a held click a `press` for the main thread. */
final class HostWindow {
  /**
   * Written from the Swing event thread and read by another thread, so it must be a thread-safe
   * queue.
   */
  private final BlockingQueue<String> commands;
  private JFrame frame;
  private JLabel label;

  HostWindow(BlockingQueue<String> commands) {
    this.commands = commands;
  }

  void show(Bitmap first) throws Exception {
    BufferedImage img = AppSession.toImage(first);
    SwingUtilities.invokeAndWait(() -> {
      frame = new JFrame("Robolectric host");
      label = new JLabel(new ImageIcon(img));
      label.addMouseListener(new MouseAdapter() {
        private MouseEvent down;

        @Override public void mousePressed(MouseEvent e) {
          down = e;
        }

        // a click is a tap, a drag a swipe, a click held half a second or more a long press
        @Override public void mouseReleased(MouseEvent e) {
          if (down == null) return;
          // The duration is floored at 50 ms, so a 20 ms click reports 50.
          long ms = Math.max(50, e.getWhen() - down.getWhen());
          // Pressing at (100,100) and releasing at (106,109) moves 9 px in y, which gives "swipe
          // 100 100 106 109 ms". Releasing at (104,104) after 600 ms gives "press 100 100 600",
          // and after 120 ms gives "tap 100 100".
          if (Math.abs(e.getX() - down.getX()) > 8 || Math.abs(e.getY() - down.getY()) > 8) {
            commands.add("swipe " + down.getX() + " " + down.getY() + " " + e.getX() + " " + e.getY() + " " + ms);
          } else {
            commands.add((ms >= 500 ? "press " : "tap ") + down.getX() + " " + down.getY() + (ms >= 500 ? " " + ms : ""));
          }
          down = null;
        }
      });
      frame.addWindowListener(new WindowAdapter() {
        @Override public void windowClosing(WindowEvent e) {
          commands.add("quit");
        }
      });
      frame.getContentPane().add(label);
      frame.pack();
      // With DO_NOTHING_ON_CLOSE the frame stays up after windowClosing, so the quit command, not
      // Swing, decides when it goes.
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      frame.setVisible(true);
    });
  }

  void update(Bitmap b) {
    BufferedImage img = AppSession.toImage(b);
    // The bitmap is converted on the caller's thread; only the icon swap runs on the Swing thread.
    SwingUtilities.invokeLater(() -> label.setIcon(new ImageIcon(img)));
  }

  void close() {
    SwingUtilities.invokeLater(() -> frame.dispose());
  }
}
