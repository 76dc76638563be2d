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

/** A Swing window showing the last frame; a click becomes a `tap X Y` command for the main thread. */
final class HostWindow {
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
        @Override public void mouseClicked(MouseEvent e) {
          commands.add("tap " + e.getX() + " " + e.getY());
        }
      });
      frame.addWindowListener(new WindowAdapter() {
        @Override public void windowClosing(WindowEvent e) {
          commands.add("quit");
        }
      });
      frame.getContentPane().add(label);
      frame.pack();
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      frame.setVisible(true);
    });
  }

  void update(Bitmap b) {
    BufferedImage img = AppSession.toImage(b);
    SwingUtilities.invokeLater(() -> label.setIcon(new ImageIcon(img)));
  }

  void close() {
    SwingUtilities.invokeLater(() -> frame.dispose());
  }
}
