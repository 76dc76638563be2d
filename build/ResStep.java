/*
 * Builds one linked Android resource table and its R classes from the app's res folder and the res
 * folders of its AAR dependencies, running aapt2 as a child process. main runs the steps in a
 * fixed order: unpackAars fills target/aars and target/classes, readPins and put collect the
 * numbers that must not move, aapt2 compile and link produce resources.ap_ and R.txt,
 * writeLibraryRs and writeStandInRs turn that R.txt into Java sources, and the pins are checked
 * against it last. File times and the .unpacked, flat and R.txt stamps decide what is redone, so
 * an unchanged tree runs no aapt2 at all.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Resource step of the Maven build, run as `java build/ResStep.java BASEDIR TARGETDIR`.
 *
 * 0. unpacks the AARs listed in target/aars.txt (maven-dependency-plugin:list): classes into target/classes,
 *    manifest, R.txt, res/ and assets/ into target/aars/;
 * 1. reads the hand-written R classes (build/res.properties: ownR) and writes an aapt2 --stable-ids file that
 *    pins every resource they name to its number, plus the extra pins (pin.TYPE/NAME=0x...);
 * 2. runs Debian's aapt2 on src/main/res plus the res folder of every unpacked AAR, against the API-29
 *    framework-res.apk, producing target/res/resources.ap_ (libraries are overlays, the app the last one);
 * 3. writes one R class per AAR package (names from the AAR's R.txt, numbers from the final table); the
 *    app's own packages get none (their hand-written R classes are compiled);
 * 4. checks the pinned numbers in aapt's R.txt, and writes com/android/tools/test_config.properties
 *    (android_merged_manifest, android_resource_apk, android_custom_package) for Robolectric.
 */
public class ResStep {
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    Properties cfg = new Properties();
    try (Reader r = Files.newBufferedReader(base.resolve("build/res.properties"))) { cfg.load(r); }

    Path manifest = base.resolve(cfg.getProperty("manifest", "src/main/AndroidManifest.xml"));
    Path res = base.resolve(cfg.getProperty("res", "src/main/res"));
    Path assets = base.resolve(cfg.getProperty("assets", "src/main/assets"));
    String aapt2 = cfg.getProperty("aapt2", "aapt2");
    String framework = cfg.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    Path aars = target.resolve("aars");
    Path out = target.resolve("res");
    Path gen = target.resolve("generated-sources/r");
    Path apk = out.resolve("resources.ap_");
    // DOM getAttribute returns an empty string when the attribute is missing. This package
    // prefixes every stable-id line and is left out of the generated library R classes.
    String appPackage = attr(parse(manifest).getDocumentElement(), "package");

    // --- 0. unpack the AARs that maven-dependency-plugin copied to target/aar-files ---------------------
    long u0 = System.nanoTime();
    // Must run before step 2, which finds AAR roots by walking target/aars. The count covers only
    // AARs whose stamp changed.
    int unpacked = unpackAars(target.resolve("aars.txt"), aars, target.resolve("classes"));
    if (unpacked > 0) System.out.printf("[res] unpacked %d AARs in %.1f s%n", unpacked, (System.nanoTime() - u0) / 1e9);

    // --- 1. pins from the hand-written R classes -------------------------------------------------
    Map<String, Integer> pins = new TreeMap<>();            // "type/name" -> id
    Set<String> ownPackages = new HashSet<>();
    // ownR is a comma list of R.java paths; an empty property yields one blank entry, which is
    // skipped. Each file's package is kept so that no R class is generated over the hand-written
    // one.
    for (String f : cfg.getProperty("ownR", "").split(",")) {
      if (f.isBlank()) continue;
      ownPackages.add(readPins(base.resolve(f.trim()), pins));
    }
    for (String k : cfg.stringPropertyNames()) {
      // Integer.decode accepts the 0x form. put throws if a pin here gives a name that an R class
      // already pinned a different number.
      if (k.startsWith("pin.")) put(pins, k.substring(4), Integer.decode(cfg.getProperty(k).trim()), "res.properties");
    }
    Files.createDirectories(out.resolve("flat"));
    // aapt2 --stable-ids: "package:type/name = 0x7f......"; a name the res folder does not define is ignored
    StringBuilder stable = new StringBuilder();
    // TreeMap order makes the text identical for identical pins, so writeIfChanged leaves the
    // file's time alone and the up-to-date check below is not defeated. Example: string/app_name
    // with 0x7f120001 becomes "PKG:string/app_name = 0x7f120001".
    for (Map.Entry<String, Integer> e : pins.entrySet()) {
      stable.append(String.format("%s:%s = 0x%08x%n", appPackage, e.getKey(), e.getValue()));
    }
    Path stableIds = out.resolve("stable-ids.txt");
    writeIfChanged(stableIds, stable.toString());

    // --- 2. aapt2 over app res + AAR res --------------------------------------------------------------
    List<Path> aarRoots = new ArrayList<>();
    if (Files.isDirectory(aars)) {
      try (Stream<Path> s = Files.walk(aars)) {
        // Each AndroidManifest.xml marks one unpacked AAR. Sorting fixes the overlay order from
        // run to run.
        s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml")).sorted().forEach(p -> aarRoots.add(p.getParent()));
      }
    }
    List<String> extraPackages = new ArrayList<>();
    List<Path> libFlats = new ArrayList<>();
    long c0 = System.nanoTime();
    int compiled = 0;
    for (Path root : aarRoots) {
      String pkg = attr(parse(root.resolve("AndroidManifest.xml")).getDocumentElement(), "package");
      // extraPackages holds distinct library packages and is used only for the count in the link
      // log line.
      if (!pkg.isEmpty() && !extraPackages.contains(pkg) && !pkg.equals(appPackage) && !ownPackages.contains(pkg)) extraPackages.add(pkg);
      Path r = root.resolve("res");
      // A root without res, or with only empty folders, is neither compiled nor passed as an
      // overlay.
      if (!Files.isDirectory(r) || !hasFiles(r)) continue;
      // The name comes from the path under target/aars with '/' turned into '_', e.g. group/a-1.0
      // gives group_a-1.0.zip, so each AAR has its own flat archive.
      Path flat = out.resolve("flat").resolve(aars.relativize(root).toString().replace('/', '_') + ".zip");
      // Recompiles only if the archive is missing or older than the newest file or folder time
      // under res. Folder times are counted too, so deleting a resource file also triggers a
      // recompile.
      if (!Files.exists(flat) || Files.getLastModifiedTime(flat).toMillis() < newest(List.of(r))) {
        run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", flat.toString()));
        compiled++;
      }
      libFlats.add(flat);
    }
    // res folders of the stand-in libraries (stubs/res): compiled like an AAR's, before the app's
    for (String d : cfg.getProperty("libRes", "").split(",")) {
      if (d.isBlank()) continue;
      Path r = base.resolve(d.trim());
      if (!Files.isDirectory(r) || !hasFiles(r)) continue;
      // Every character that is not a letter or digit becomes '_', e.g. stubs/res gives
      // lib_stubs_res.zip. These archives go after the AAR ones in libFlats, so they overlay the
      // AARs but sit below the app.
      Path flat = out.resolve("flat").resolve("lib_" + d.trim().replaceAll("[^A-Za-z0-9]", "_") + ".zip");
      if (!Files.exists(flat) || Files.getLastModifiedTime(flat).toMillis() < newest(List.of(r))) {
        run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", flat.toString()));
        compiled++;
      }
      libFlats.add(flat);
    }
    Path appFlat = out.resolve("flat/app.zip");
    // If the app has no res folder, app.zip may not exist, and the link then omits it.
    if (Files.isDirectory(res) && (!Files.exists(appFlat) || Files.getLastModifiedTime(appFlat).toMillis() < newest(List.of(res)))) {
      run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", appFlat.toString()));
      compiled++;
    }
    if (compiled > 0) System.out.printf("[res] aapt2 compile: %d res folders, %.1f s%n", compiled, (System.nanoTime() - c0) / 1e9);

    // res.properties is an input because pins, libR entries and paths all change the output.
    // newest skips inputs that do not exist.
    List<Path> inputs = new ArrayList<>(List.of(manifest, stableIds, assets, appFlat, base.resolve("build/res.properties")));
    inputs.addAll(libFlats);
    Path stamp = out.resolve("R.txt");
    // R.txt is written by the link, so if it is newer than every input, nothing changed. gen must
    // also exist, because the R sources are written only in the branch that links.
    if (Files.exists(apk) && Files.exists(stamp) && newest(inputs) < Files.getLastModifiedTime(stamp).toMillis()
        && Files.isDirectory(gen)) {
      System.out.println("[res] up to date: " + apk);
    } else {
      // Wiping gen removes R classes of AARs that are no longer dependencies.
      deleteTree(gen);
      Files.createDirectories(gen);
      List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString(),
          "-I", framework, "--auto-add-overlay", "--no-version-vectors", "--stable-ids", stableIds.toString(),
          "--output-text-symbols", stamp.toString(),
          // Debian's aapt2 predates <queries> (API 30): manifest elements it does not know are warnings, not errors
          "--warn-manifest-validation"));
      // overlays: the last one wins a conflict, so the libraries first and the app last
      for (Path f : libFlats) cmd.addAll(List.of("-R", f.toString()));
      // Goes last so that the app wins every resource conflict with a library.
      if (Files.exists(appFlat)) cmd.addAll(List.of("-R", appFlat.toString()));
      if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
      long t0 = System.nanoTime();
      try {
        run(cmd);
      } catch (IllegalStateException e) {
        // Removing the apk and R.txt keeps a failed link from counting as up to date on the next
        // run.
        Files.deleteIfExists(apk);
        Files.deleteIfExists(stamp);
        System.err.println("[res] " + e.getMessage());
        System.exit(1);
      }
      System.out.printf("[res] aapt2 link: %d library res units, %d AAR packages, %.1f s%n", libFlats.size(),
          extraPackages.size(), (System.nanoTime() - t0) / 1e9);
      // --- 3. one R class per AAR package, with the names of that AAR's R.txt and the final numbers.
      //        (aapt2 --extra-packages would give every package the whole table: 48 x 4800 fields here.)
      //        The app's own R classes are hand-written and not generated.
      int n = writeLibraryRs(stamp, aarRoots, gen, appPackage, ownPackages);
      // libR.PACKAGE entries in res.properties each add one more R class, built from the same
      // final R.txt.
      n += writeStandInRs(stamp, cfg, gen);
      System.out.printf("[res] wrote %d library R classes%n", n);
    }

    // --- 4. check the pins, write Robolectric's config ----------------------------------------------
    Map<String, Integer> actual = new HashMap<>();
    // Lines look like "int string app_name 0x7f120001". Requiring "int" drops int[] entries, and
    // styleable is dropped too, matching what readPins collects. Keys use "type/name" to match the
    // pins.
    for (String line : Files.readAllLines(stamp)) {
      String[] f = line.split(" ");
      if (f.length >= 4 && f[0].equals("int") && !f[1].equals("styleable")) actual.put(f[1] + "/" + f[2], Integer.decode(f[3]));
    }
    int bad = 0;
    List<String> absent = new ArrayList<>();
    // A pinned name missing from the table is only reported, since aapt2 ignores stable ids for
    // undefined names. A different number is an error; all of them are printed before exit code 2.
    for (Map.Entry<String, Integer> e : pins.entrySet()) {
      Integer a = actual.get(e.getKey());
      if (a == null) absent.add(e.getKey());
      if (a != null && !a.equals(e.getValue())) {
        System.err.printf("[res] %s is 0x%08x in the table, 0x%08x in R.java%n", e.getKey(), a, e.getValue());
        bad++;
      }
    }
    if (bad > 0) System.exit(2);
    if (!absent.isEmpty()) {
      // Lists at most eight names and adds " ..." when there are more.
      System.out.println("[res] " + absent.size() + " pinned names are not defined in " + res + " yet: "
          + absent.subList(0, Math.min(8, absent.size())) + (absent.size() > 8 ? " ..." : ""));
    }
    Path cfgOut = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfgOut.getParent());
    // rPackage, when set, replaces the manifest package as the package Robolectric uses for R.
    writeIfChanged(cfgOut, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + cfg.getProperty("rPackage", appPackage) + "\n");
    System.out.println("[res] " + pins.size() + " pins checked; wrote " + cfgOut);
  }

  // ---- helpers ---------------------------------------------------------------------------------------

  /** R.java per AAR package: the symbols named in the AAR's R.txt, with the values of the final R.txt. */
  static int writeLibraryRs(Path finalRtxt, List<Path> aarRoots, Path gen, String appPackage, Set<String> own) throws Exception {
    Map<String, String> values = new HashMap<>();          // "type name" -> value text
    Map<String, String> kinds = new HashMap<>();           // "type name" -> int | int[]
    for (String line : Files.readAllLines(finalRtxt)) {
      // The limit of 4 keeps an int[] value such as "{ 0x7f040001, 0x7f040002 }" whole in f[3]
      // despite its spaces.
      String[] f = line.split(" ", 4);
      if (f.length < 4) continue;
      values.put(f[1] + " " + f[2], f[3]);
      kinds.put(f[1] + " " + f[2], f[0]);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();  // pkg -> type -> names
    for (Path root : aarRoots) {
      Path rtxt = root.resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      String pkg = attr(parse(root.resolve("AndroidManifest.xml")).getDocumentElement(), "package");
      // Several AARs with the same package merge into one R class through computeIfAbsent.
      if (pkg.isEmpty() || pkg.equals(appPackage) || own.contains(pkg)) continue;
      TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        // Only names that the final table defines are kept, so every field written below has a
        // value. TreeMap and TreeSet sort types and names, so the source is the same on every run.
        if (values.containsKey(f[1] + " " + f[2])) types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
      }
    }
    for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String name : t.getValue()) {
          String k = t.getKey() + " " + name;
          String v = values.get(k);
          // The value text is copied verbatim, so a braced int[] value becomes an array
          // initializer as it stands.
          if (kinds.get(k).equals("int[]")) {
            sb.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
          } else {
            sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
          }
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      // Package a.b.c gives gen/a/b/c/R.java.
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    return byPackage.size();
  }

  /** R classes of stand-in libraries (stubs/): libR.PACKAGE=type/name,... with the numbers of the final table. */
  static int writeStandInRs(Path finalRtxt, Properties cfg, Path gen) throws Exception {
    Map<String, String> values = new HashMap<>();
    for (String line : Files.readAllLines(finalRtxt)) {
      String[] f = line.split(" ", 4);
      // Only plain int entries are kept, keyed "type/name" as libR lists them.
      if (f.length == 4 && f[0].equals("int")) values.put(f[1] + "/" + f[2], f[3]);
    }
    int n = 0;
    for (String k : cfg.stringPropertyNames()) {
      if (!k.startsWith("libR.")) continue;
      String pkg = k.substring(5);
      TreeMap<String, StringBuilder> types = new TreeMap<>();
      for (String name : cfg.getProperty(k).split(",")) {
        String v = values.get(name.trim());
        // A listed name that the linked table lacks stops the build with this exception.
        if (v == null) throw new IllegalStateException(name + " is not in the resource table (" + k + ")");
        // "type/name" is split into the nested class and the field; types come out sorted, fields
        // in the order listed.
        String[] tn = name.trim().split("/");
        types.computeIfAbsent(tn[0], t -> new StringBuilder())
            .append("    public static final int ").append(tn[1]).append(" = ").append(v).append(";\n");
      }
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      }
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
      n++;
    }
    return n;
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // inheritIO sends aapt2's output to this process's console. A nonzero exit becomes
    // IllegalStateException, which main catches only around the link.
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    int rc = pr.waitFor();
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
  }

  /**
   * For each .aar under from/: its manifest, R.txt, res/ and assets/ go to aars/<path>/, and the entries of its
   * classes.jar and libs/*.jar go to classes/. An AAR whose stamp (size and time) is unchanged is skipped.
   */
  static int unpackAars(Path list, Path aars, Path classes) throws IOException {
    List<Path> files = new ArrayList<>();
    Map<Path, String> groups = new HashMap<>();
    if (Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        // The path begins where ":" is followed by the file separator. Example:
        // "g:a:aar:1.0:compile:/repo/a-1.0.aar -- module x" gives path /repo/a-1.0.aar, group g,
        // and folder aars/g/a-1.0.
        int i = line.indexOf(':' + File.separator);      // "g:a:aar:v:scope:/path/a-v.aar" (maybe " -- module ...")
        if (i < 0) continue;
        String path = line.substring(i + 1).replaceAll(" -- .*$", "").trim();
        if (!path.endsWith(".aar")) continue;
        files.add(Paths.get(path));
        groups.put(Paths.get(path), line.trim().split(":")[0]);
      }
    }
    // one folder per AAR (target/aars/GROUP/ARTIFACT-VERSION); folders of AARs no longer listed are removed first,
    // with the class files they had put into target/classes
    Map<Path, Path> destOf = new LinkedHashMap<>();
    for (Path aar : files) {
      destOf.put(aar, aars.resolve(groups.get(aar) + "/" + aar.getFileName().toString().replaceAll("\\.aar$", "")));
    }
    Set<Path> wanted = new HashSet<>(destOf.values());
    if (Files.isDirectory(aars)) {
      List<Path> stale;
      try (Stream<Path> s = Files.walk(aars, 2)) {
        // Folders exactly two levels down (GROUP/ARTIFACT-VERSION) that no listed AAR maps to are
        // stale.
        stale = s.filter(p -> aars.relativize(p).getNameCount() == 2 && Files.isDirectory(p) && !wanted.contains(p))
            .collect(Collectors.toList());
      }
      for (Path p : stale) {
        System.out.println("[res] removing " + aars.relativize(p) + " (no longer a dependency)");
        removeUnpacked(p, classes);
      }
    }
    int n = 0;
    for (Map.Entry<Path, Path> en : destOf.entrySet()) {
      Path aar = en.getKey(), dest = en.getValue();
      Path stamp = dest.resolve(".unpacked");
      // Path, size and time together form the stamp, so any change to the AAR causes a full
      // unpack.
      String sig = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
      if (Files.exists(stamp) && Files.readString(stamp).equals(sig)) continue;
      // Clears the earlier unpack and its class files first, so entries dropped from a newer AAR
      // do not linger.
      removeUnpacked(dest, classes);
      Files.createDirectories(dest);
      List<String> extracted = new ArrayList<>();
      try (java.util.zip.ZipInputStream zin = new java.util.zip.ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (java.util.zip.ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String name = e.getName();
          if (e.isDirectory()) continue;
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            // The nested jar is read straight from the AAR stream's current entry; its class files
            // go to classes and their names are collected in extracted.
            unzipJar(new java.util.zip.ZipInputStream(zin) {
              @Override public void close() {}          // do not close the AAR stream
            }, classes, extracted);
          } else if (name.equals("AndroidManifest.xml") || name.equals("R.txt") || name.startsWith("res/") || name.startsWith("assets/")) {
            Path t = dest.resolve(name);
            Files.createDirectories(t.getParent());
            // Files.copy reads only up to the end of the current zip entry.
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      Files.write(dest.resolve(".classes"), extracted);
      // The stamp is written last, so an interrupted unpack leaves no stamp and is redone on the
      // next run.
      Files.writeString(stamp, sig);
      n++;
    }
    return n;
  }

  static void removeUnpacked(Path dest, Path classes) throws IOException {
    Path list = dest.resolve(".classes");
    if (Files.exists(list)) {
      // The .classes list names exactly the class files this AAR added, so only those are deleted
      // from the shared folder.
      for (String name : Files.readAllLines(list)) Files.deleteIfExists(classes.resolve(name));
    }
    deleteTree(dest);
    Path parent = dest.getParent();
    try (Stream<Path> s = Files.exists(parent) ? Files.list(parent) : Stream.empty()) {
      // The group folder is removed once its last AAR folder is gone.
      if (Files.exists(parent) && s.findAny().isEmpty()) Files.delete(parent);
    }
  }

  static void unzipJar(java.util.zip.ZipInputStream jar, Path classes, List<String> extracted) throws IOException {
    for (java.util.zip.ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String name = e.getName();
      // Jar manifests and module-info.class are not copied into the shared classes folder.
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
      Path t = classes.resolve(name).normalize();
      // Entries whose normalized path would land outside classes are skipped.
      if (!t.startsWith(classes)) continue;
      Files.createDirectories(t.getParent());
      Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
      extracted.add(name);
    }
  }

  static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
  /**
   * Matches int constants written in decimal or 0x hex.
   */
  static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

  /** Adds type/name -> id for every int constant of R.java (not styleable); returns its package. */
  static String readPins(Path rJava, Map<String, Integer> pins) throws IOException {
    String src = Files.readString(rJava);
    Matcher pm = PACKAGE.matcher(src);
    // A file without a package line gives an empty package.
    String pkg = pm.find() ? pm.group(1) : "";
    String type = null;
    for (String line : src.split("\n")) {
      Matcher c = CLASS.matcher(line);
      // Any class line other than R sets the type that the following fields belong to.
      if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
      // Styleable classes and array lines are not pinned.
      if (type == null || type.equals("styleable") || line.contains("[]")) continue;
      Matcher f = FIELD.matcher(line);
      // Long.decode accepts hex above the int maximum; the cast keeps its low 32 bits.
      if (f.find()) put(pins, type + "/" + f.group(1), (int) Long.decode(f.group(2)).longValue(), rJava.toString());
    }
    return pkg;
  }

  static void put(Map<String, Integer> pins, String key, int id, String where) {
    Integer old = pins.putIfAbsent(key, id);
    // Repeating a key with the same number is accepted; a different number names the file or
    // setting where it appeared.
    if (old != null && old != id) throw new IllegalStateException(key + " has two numbers: " + old + " and " + id + " (" + where + ")");
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, the manifest's package attribute is read by its plain name.
    f.setNamespaceAware(false);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static String attr(Element e, String name) { return e.getAttribute(name); }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static long newest(List<Path> roots) throws IOException {
    long t = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        // Folder times are included. The result is 0 when no root exists, which makes any existing
        // output look up to date against these roots.
        for (Path p : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return t;
  }

  static void writeIfChanged(Path p, String text) throws IOException {
    // Leaving identical content untouched keeps its time, so time-based checks downstream do not
    // fire again.
    if (Files.exists(p) && Files.readString(p).equals(text)) return;
    Files.writeString(p, text);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their folders.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
