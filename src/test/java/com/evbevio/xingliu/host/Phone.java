/*
 * Acts out the device's system services and the other installed apps around the app under
 * Robolectric. Each call to notice scans shadows for new toasts, permission requests, gallery rows
 * and download requests, then runs the callbacks that download threads queued, so every change to
 * app state happens on the caller's thread. take captures intents meant for the permission dialog
 * or for another package, and answerPermission and reply later complete them as activity results
 * or, for WeChat, as an SDK message. The pending permission and the last request each hold one
 * item, so a newer one replaces an older one.
 */
package com.evbevio.xingliu.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;
import android.widget.Toast;
import com.evbevio.xingliu.TestGallery;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the phone around the app does for its user, as the host's commands reach it: toasts on the screen, the system's
 * permission dialog, the gallery (media store), the download service, the media player, and other apps (WeChat, QQ) that
 * the app sends sign-in, share and pay requests to and that answer them.
 */
final class Phone {
  /**
   * take and reply compare targets against these names; WECHAT answers go through replyAsWeChat,
   * and install gives that package a signature.
   */
  static final String WECHAT = "com.tencent.mm";
  static final String QQ = "com.tencent.mobileqq";
  /** The QQ app's answer to a sign-in or share, as com.tencent.connect.common.Constants names its extras. */
  private static final String QQ_RESPONSE = "key_response";
  private static final String QQ_ERROR_CODE = "key_error_code";
  private static final String QQ_ERROR_MSG = "key_error_msg";

  /**
   * Robolectric's application; every shadow queried below belongs to it or its services.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final TestGallery gallery = TestGallery.Companion.install();
  /**
   * Ids of media-store rows that were already reported or added by addToGallery, so each row
   * prints at most once and the user's own photos never do.
   */
  private final Set<Long> galleryShown = new HashSet<>();
  /**
   * Ids of downloads already started; add returning false stops a request from being fetched again
   * on a later notice.
   */
  private final Set<Long> downloads = new HashSet<>();
  /** Work that a download thread hands back to the main thread. */
  private final ConcurrentLinkedQueue<Runnable> done = new ConcurrentLinkedQueue<>();
  /**
   * Index into the shadow's growing list of shown toasts; every toast before it has been read.
   */
  private int toastsSeen;
  private String toast;
  /**
   * Uptime in milliseconds after which drawToast stops drawing.
   */
  private long toastUntil;
  /**
   * Keyed by identity, so the same request object is reported only once, while a new request is
   * still new even if it looks equal.
   */
  private final Set<ShadowActivity.PermissionsRequest> asked = Collections.newSetFromMap(new IdentityHashMap<>());
  /**
   * The request the dialog is showing, or null when no dialog is open; notice sets it and
   * answerPermission clears it.
   */
  private ShadowActivity.PermissionsRequest permission;
  /**
   * The activity whose shadow receives the dialog's result.
   */
  private Activity permissionFrom;
  /** The intent the app's request started (the system's permission dialog): the answer goes back as its result. */
  private Intent permissionIntent;
  /** The last request the app sent to another app, and the screen that sent it (for an answer as its activity result). */
  private Intent request;
  private Activity requester;

  Phone() {
    // Robolectric's player refuses every source it has no MediaInfo for; the phone's reads the file's length
    ShadowMediaPlayer.setMediaInfoProvider(this::mediaInfo);
  }

  /** Looks at what the app did since the last look: toasts, permission requests, gallery rows and downloads. */
  void notice(List<Activity> activities) {
    List<Toast> toasts = shadowOf(app).getShownToasts();
    // Resumes at toastsSeen, so only toasts since the last call are read; if two arrive at once,
    // toast ends up holding the second.
    for (; toastsSeen < toasts.size(); toastsSeen++) {
      Toast t = toasts.get(toastsSeen);
      toast = toastText(t);
      // A long toast lasts 3500 ms and any other 2000 ms, on the same uptime clock that drawToast
      // checks.
      toastUntil = SystemClock.uptimeMillis() + (t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
      System.out.println("[host] toast " + toast);
    }
    for (Activity a : activities) {
      ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
      // getLastRequestedPermission returns the same object on every call, so asked.add returning
      // false keeps an answered request from reopening the dialog.
      if (r != null && asked.add(r)) {
        permission = r;
        permissionFrom = a;
        System.out.println("[host] permission asked: " + String.join(" ", r.requestedPermissions) + " (answer: allow | deny)");
      }
    }
    noticeGallery();
    noticeDownloads();
    // Completed downloads are applied here, after the scans, so their status updates and
    // broadcasts never run on a download thread.
    for (Runnable r; (r = done.poll()) != null; ) r.run();
  }

  private static String toastText(Toast t) {
    // Reads the shadow's private text field; if the field is missing or null, the text comes from
    // the toast's view instead.
    try {
      java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
      text.setAccessible(true);
      Object s = text.get(Shadow.extract(t));
      if (s != null) return s.toString();
    } catch (ReflectiveOperationException e) {
      // a custom toast: its view says it
    }
    TextView view = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
    // Prefers the view's standard message TextView; without one it shows the view's toString, or
    // "null" when there is no view.
    return view != null ? view.getText().toString() : String.valueOf(t.getView());
  }

  /** Draws the toast on screen, if one is showing, as the system does: a dark rounded box near the foot. */
  void drawToast(Canvas canvas, int width, int height, float density) {
    // Draws nothing once the time has passed, although toast still holds its text.
    if (toast == null || SystemClock.uptimeMillis() > toastUntil) return;
    TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(0xFFFFFFFF);
    paint.setTextSize(14 * density);
    int pad = (int) (12 * density);
    // Text wraps at the width minus eight pads; for example, width 1080 and density 3 give a pad
    // of 36 and a limit of 792 px.
    int max = width - 8 * pad;
    // A short text gets a box that fits its measured width; the max(1, …) below keeps the layout
    // width positive for an empty text.
    int textWidth = (int) Math.min(max, Math.ceil(paint.measureText(toast)));
    StaticLayout layout = StaticLayout.Builder.obtain(toast, 0, toast.length(), paint, Math.max(1, textWidth))
        .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    float left = (width - textWidth) / 2f - pad;
    // The box's bottom edge lands at height − 96·density + 2·pad, which is about 72 dp above the
    // foot.
    float top = height - 96 * density - layout.getHeight();
    Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    box.setColor(0xE0303030);
    canvas.drawRoundRect(new RectF(left, top, left + textWidth + 2 * pad, top + layout.getHeight() + 2 * pad), 2 * pad, 2 * pad, box);
    // save and restore bracket the translate, so later drawing on the same canvas keeps its
    // origin.
    canvas.save();
    canvas.translate(left + pad, top + pad);
    layout.draw(canvas);
    canvas.restore();
  }

  /** Whether the system's permission dialog is open: it covers the app until the user answers it. */
  boolean asking() {
    return permission != null;
  }

  /** The user's tap on the system's permission dialog. */
  void answerPermission(boolean allow) {
    // Throws if notice has reported no request or the request was already answered.
    if (permission == null) throw new IllegalStateException("no permission request is waiting");
    String[] names = permission.requestedPermissions;
    int[] results = new int[names.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (allow) {
      shadowOf(app).grantPermissions(names);
    } else {
      shadowOf(app).denyPermissions(names);
      // a first refusal: the system would ask again, so the app may explain why it asks
      for (String name : names) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
    }
    // Cleared before the result goes out, so asking() is false from then on.
    permission = null;
    // as the dialog's activity result, which ends the activity's pending request, so the screen can ask again
    Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    // The result is always RESULT_OK; whether each permission was allowed is carried in the
    // results array.
    shadowOf(permissionFrom).receiveResult(permissionIntent, Activity.RESULT_OK, data);
  }

  // ---- the gallery

  /** Puts a file into the gallery, as a photo the user took; returns its content uri, as the system picker does. */
  Uri addToGallery(File file) throws Exception {
    Uri uri = gallery.add(file.getName(), Files.readAllBytes(file.toPath()));
    // Marked as shown so that noticeGallery does not report the user's own photo as something the
    // app saved.
    galleryShown.add(android.content.ContentUris.parseId(uri));
    return uri;
  }

  private void noticeGallery() {
    String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.IS_PENDING};
    // A null cursor is allowed: the loop guard skips it, and try-with-resources does not close a
    // null resource.
    try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
      while (c != null && c.moveToNext()) {
        File f = new File(c.getString(2));
        // a pending row is still being written: the app clears IS_PENDING once the file is whole
        if (f.length() > 0 && c.getInt(3) == 0 && galleryShown.add(c.getLong(0))) {
          System.out.println("[host] saved to the gallery: " + c.getString(1) + " (" + f.length() + " bytes, " + f + ")");
        }
      }
    }
  }

  // ---- the media player

  /**
   * What the player knows of a file or URL the app hands it: its length, read by the JDK's audio reader from the file's
   * header (fetched from the server for an http URL). The shadow player then prepares it, runs its position with the
   * clock and reports its end.
   */
  private ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
    // The shadow keeps the path or URL in a private field, which is read by reflection.
    String s = ReflectionHelpers.getField(source, "dataSource");
    try (InputStream in = s.startsWith("http") ? new URL(s).openStream()
        : app.getContentResolver().openInputStream(Uri.parse(s.startsWith("/") ? "file://" + s : s))) {
      AudioFileFormat format = AudioSystem.getAudioFileFormat(new BufferedInputStream(in));
      // Length is frames × 1000 / frame rate; for example, 88200 frames at 44100 Hz give 2000 ms.
      int ms = (int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
      System.out.println("[host] playing " + s + " (" + ms + " ms)");
      return new ShadowMediaPlayer.MediaInfo(ms, 0);
    } catch (Exception e) {
      System.out.println("[host] the player could not read " + s + " (not a WAV, AIFF or AU file): " + e);
    }
    // An unreadable source gets no MediaInfo, so the player treats it like any source Robolectric
    // knows nothing about.
    return null;
  }

  // ---- the download service

  /** Fetches each download the app gave the system's DownloadManager into its destination, as the service would. */
  private void noticeDownloads() {
    DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    ShadowDownloadManager shadow = shadowOf(dm);
    int count = shadow.getRequestCount();
    // Ids are not assumed to be 0..count−1. The scan stops once count requests are found or the id
    // passes count plus the number already started. With requests at ids 1 and 2 and none started,
    // ids 0 to 2 are probed and found reaches 2 at id 2.
    for (long id = 0, found = 0; found < count && id <= count + downloads.size(); id++) {
      DownloadManager.Request r = shadow.getRequest(id);
      if (r == null) continue;
      found++;
      // A request that was already started still counts toward found, so the scan ends correctly,
      // but it is not fetched again.
      if (!downloads.add(id)) continue;
      ShadowDownloadManager.ShadowRequest req = shadowOf(r);
      // Marked as running at once, on the caller's thread, before the fetch thread starts.
      req.setStatus(DownloadManager.STATUS_RUNNING);
      // The loop variable changes, so it is copied into an effectively final local for the
      // lambdas.
      long downloadId = id;
      Uri from = req.getUri();
      Uri to = req.getDestination();
      System.out.println("[host] downloading " + from + " to " + to);
      new Thread(() -> {
        boolean ok;
        long size = 0;
        // The fetch runs on its own thread so notice returns at once; that thread only reads the
        // URL and writes the file, creating the parent directories first.
        try (InputStream in = new URL(from.toString()).openStream()) {
          byte[] bytes = in.readAllBytes();
          File file = new File(to.getPath());
          if (file.getParentFile() != null) file.getParentFile().mkdirs();
          Files.write(file.toPath(), bytes);
          size = bytes.length;
          ok = true;
        } catch (Exception e) {
          System.out.println("[host] download of " + from + " failed: " + e);
          ok = false;
        }
        // Final copies that the queued lambda can capture.
        boolean success = ok;
        long total = size;
        // The status and the completion broadcast are queued here and applied by the next notice;
        // a failed download reports size 0 and STATUS_FAILED.
        done.add(() -> {
          req.setTotalSize(total);
          req.setBytesSoFar(total);
          req.setStatus(success ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
          app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
              .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId).setPackage(app.getPackageName()));
          if (success) System.out.println("[host] downloaded " + from + " (" + total + " bytes)");
        });
      }, "apphost-download").start();
    }
  }

  // ---- other apps

  /** Makes the phone have an app. WeChat's open SDK checks the WeChat app's signing certificate, so WeChat gets its own. */
  void install(String pkg) throws Exception {
    // Just enough package info for getPackageInfo in take to find the package.
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    info.applicationInfo.metaData = new Bundle();
    if (WECHAT.equals(pkg)) {
      // The SDK's own expected signature is read by reflection, so the installed package carries
      // exactly that value.
      java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
      cert.setAccessible(true);
      info.signatures = new Signature[] {new Signature((String) cert.get(null))};
    }
    shadowOf(app.getPackageManager()).installPackage(info);
    System.out.println("[host] installed " + pkg);
  }

  /** Whether an intent the app started goes to another app of the phone (which then has it as its last request). */
  boolean take(Intent intent, Activity from) {
    // the system's permission dialog: notice() reports the request, and allow / deny answer it
    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
      permissionIntent = intent;
      return true;
    }
    // An explicit component wins over a package. An intent with neither, or one aimed at the app
    // itself, returns false and is left to the caller.
    String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
    if (pkg == null || pkg.equals(app.getPackageName())) return false;
    try {
      app.getPackageManager().getPackageInfo(pkg, 0);
    } catch (PackageManager.NameNotFoundException e) {
      System.out.println("[host] " + pkg + " is not installed; dropped " + intent);
      return true;
    }
    // Replaces any unanswered earlier request; only the newest one can be answered.
    request = intent;
    requester = from;
    StringBuilder sb = new StringBuilder("[host] to ").append(pkg).append(':');
    if (intent.getAction() != null) sb.append(' ').append(intent.getAction());
    Bundle extras = intent.getExtras();
    if (extras != null) {
      // Keys are sorted for stable output. Null values, SDK-internal _mmessage keys, byte arrays
      // and nested bundles are left out.
      for (String key : new java.util.TreeSet<>(extras.keySet())) {
        Object v = extras.get(key);
        if (v == null || key.startsWith("_mmessage") || v instanceof byte[] || v instanceof Bundle) continue;
        sb.append(' ').append(key).append('=').append(v);
      }
    }
    System.out.println(sb.append("  (answer: reply ok|cancel|fail [CODE])"));
    return true;
  }

  /**
   * The other app answers the last request: WeChat through the app's WXEntryActivity, as its open SDK delivers answers;
   * QQ as the activity result of the screen that asked. For `ok`, CODE is the sign-in code (WeChat) or token (QQ); for
   * `fail`, an error code.
   */
  void reply(String answer, String code) {
    if (request == null) throw new IllegalStateException("no other app has a request to answer");
    // Taken and cleared before answering, so each request gets one answer and a second reply
    // throws.
    Intent r = request;
    request = null;
    String pkg = r.getComponent() != null ? r.getComponent().getPackageName() : r.getPackage();
    if (WECHAT.equals(pkg)) {
      replyAsWeChat(r, answer, code);
    } else {
      // Only cancel gives RESULT_CANCELED. ok, fail and any other word give RESULT_OK, and an
      // unknown word sends empty data.
      int result = "cancel".equals(answer) ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
      Intent data = new Intent();
      if ("ok".equals(answer)) {
        // With no CODE, the token comes from the nano clock, such as qq-1a2b3c, and the same value
        // fills openid.
        String token = code != null ? code : "qq-" + Long.toHexString(System.nanoTime());
        data.putExtra(QQ_RESPONSE, new JSONObject(java.util.Map.of("ret", 0, "access_token", token, "openid", token)).toString());
      } else if ("fail".equals(answer)) {
        // A CODE that is not a number makes parseInt throw NumberFormatException.
        data.putExtra(QQ_ERROR_CODE, code != null ? Integer.parseInt(code) : -1).putExtra(QQ_ERROR_MSG, "failed in " + pkg);
      }
      // A cancel delivers null data.
      shadowOf(requester).receiveResult(r, result, result == Activity.RESULT_CANCELED ? null : data);
    }
    System.out.println("[host] " + pkg + " answered " + answer + (code != null ? " " + code : ""));
  }

  private void replyAsWeChat(Intent req, String answer, String code) {
    Bundle in = req.getExtras() == null ? new Bundle() : req.getExtras();
    // ok maps to ERR_OK and cancel to ERR_USER_CANCEL; anything else uses CODE as a number, or
    // ERR_COMM without one, so "fail 7" sends 7.
    int errCode = "ok".equals(answer) ? BaseResp.ErrCode.ERR_OK
        : "cancel".equals(answer) ? BaseResp.ErrCode.ERR_USER_CANCEL
        : code != null ? Integer.parseInt(code) : BaseResp.ErrCode.ERR_COMM;
    BaseResp resp;
    // Command type 1 is rebuilt as a SendAuth request so its state is echoed back. Type 5 echoes
    // the prepay id and extData. Every other type gets a SendMessageToWX response.
    switch (in.getInt("_wxapi_command_type")) {
      case 1: {
        SendAuth.Req asked = new SendAuth.Req(in);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.state = asked.state;
        // The sign-in code is set only on success; with no CODE it is built from the nano clock.
        if (errCode == BaseResp.ErrCode.ERR_OK) auth.code = code != null ? code : "wx-" + Long.toHexString(System.nanoTime());
        resp = auth;
        break;
      }
      case 5: {
        PayResp pay = new PayResp();
        pay.prepayId = in.getString("_wxapi_payreq_prepayid");
        pay.extData = in.getString("_wxapi_payreq_extdata");
        resp = pay;
        break;
      }
      default:
        resp = new SendMessageToWX.Resp();
    }
    resp.errCode = errCode;
    // The request's transaction is copied back so the app can match this answer to its request.
    resp.transaction = in.getString("_wxapi_basereq_transaction");
    Bundle out = new Bundle();
    resp.toBundle(out);
    out.putString("wx_token_key", "com.tencent.mm.openapi.token");
    // Sent with the SDK's own message sender to the app's package, with the request's app id in
    // the content URI (empty if it had none).
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app.getPackageName();
    args.content = "weixin://sendresp?appid=" + in.getString("_wxapi_basereq_openid", "");
    args.bundle = out;
    MMessageActV2.send(app, args);
  }

  /** Another app sends a broadcast to the phone. */
  void broadcast(String action) {
    // A bare implicit broadcast with only an action, sent through the app's context.
    app.sendBroadcast(new Intent(action));
  }
}
