/*
 * Prepares the Android resources, classes and native library that the JVM build needs, in a fixed
 * order. main unpacks each AAR under target/aar/files into its own folder, merges its jars into
 * target/classes and rewrites its res/ through adaptRes, then collects every library res folder
 * and the package of each library with a non-empty R.txt. writePublic then turns the app's
 * checked-in R.java into public.xml and ids.xml, so aapt hands out the ids R.java already holds.
 * Only after that does aapt run, and the Robolectric config written next points at its output.
 * buildNative compiles the C stub last, and any external command that fails stops the build with
 * an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android half of the Maven build, JDK only: unpacks the AARs (classes into target/classes,
 * res/ adapted for aapt v1), pins R.java's ids in a generated public.xml, packages the manifest,
 * resources and assets with Debian's aapt, writes Robolectric's test_config.properties and builds
 * the native stand-in from stubs/native with gcc.
 * Run by the pom as: java build/AndroidBuild.java BASEDIR TARGETDIR
 */
public class AndroidBuild {
    /**
     * The app package, used both to find the checked-in R.java and as the custom package in the
     * test config.
     */
    static final String PKG = "com.NorroRa.AutoRemoveBackgroundChanger";
    /**
     * Shared state that main sets before any other method runs; writePublic and styleName resolve
     * their paths from base.
     */
    static Path base, target, aarDir;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        aarDir = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        // A sorted, duplicate-free set keeps the --extra-packages argument the same between runs
        // and lists a package only once when two AARs share it.
        Set<String> libPackages = new TreeSet<>();
        try (Stream<Path> s = Files.list(aarDir.resolve("files"))) {
            // Sorting fixes the order of the library -S folders between runs, whatever order the
            // directory listing gives.
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                // For example, appcompat-1.2.0.aar is unpacked to target/aar/appcompat-1.2.0.
                String name = aar.getFileName().toString().replace(".aar", "");
                Path dir = aarDir.resolve(name);
                // The folder's presence counts as already unpacked, so a rebuild neither unzips
                // the jars again nor runs adaptRes on files it has already rewritten.
                if (!Files.exists(dir)) {
                    unzip(aar, dir);
                    // Every jar unzips into the same target/classes, and a class file of a later
                    // jar replaces one with the same path.
                    for (Path jar : jars(dir)) unzip(jar, target.resolve("classes"));
                    if (Files.isDirectory(dir.resolve("res"))) adaptRes(dir.resolve("res"));
                }
                // Runs for unpacked and skipped AARs alike, so resDirs and libPackages are rebuilt
                // in full on every run.
                if (Files.isDirectory(dir.resolve("res"))) {
                    resDirs.add(dir.resolve("res"));
                    // Only a library whose R.txt has content gets an R class generated in its own
                    // package.
                    if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
                        libPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
                }
            }
        }
        // The generated values go into their own resource folder, passed to aapt before the app's
        // res.
        Path pub = target.resolve("public-res");
        writePublic(pub.resolve("values"));
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // aapt writes R classes under -J for androidx.appcompat and for each library package, not
        // for the app; the app's R class is the checked-in one that writePublic reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", aarDir.resolve("android-all-14.jar").toString(),
                "-F", apk.toString(), "-J", gen.toString(),
                "--custom-package", "androidx.appcompat",
                "--extra-packages", String.join(":", libPackages),
                "-S", pub.toString(), "-S", base.resolve("src/main/res").toString()));
        // The library folders are added after public-res and src/main/res.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // -A is passed only when the app has an assets folder.
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        run(cmd);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The manifest path, the packaged resources.ap_ and PKG are what Robolectric reads to find
        // the app's resources and its R class.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + PKG + "\n");
        buildNative();
    }

    /**
     * Returns classes.jar first, then the jars of libs/ in listing order, or an empty list when
     * the AAR has neither.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(out::add); }
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Folder entries are skipped because each file's parent is created below, and
                // META-INF is skipped so the manifests and signature files of different jars don't
                // land together in target/classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the bytes of the current entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute in the manifest text, or an empty string when there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Rewrites what aapt v1 cannot read: macros, id tags, percent dimens, forward id references. */
    static void adaptRes(Path res) throws IOException {
        // Macros are collected from every file first, because a @macro reference can sit in a
        // different file than its definition.
        Map<String, String> macros = new HashMap<>();
        // The leading whitespace is part of the match, so removing a macro also removes its
        // indentation; only macros with a plain text body match.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            s = macro.matcher(s).replaceAll("");
            // For example, a macro named foo with body @color/bar turns @macro/foo into
            // @color/bar.
            s = Pattern.compile("@macro/(\\w+)").matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes a fraction item holding 50%; only a
            // plain number before the % matches.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2%</item>");
            // In layout, layout-land and every other layout folder, each "@id/ reference becomes
            // "@+id/, so an id used before the view that declares it is created rather than left
            // undefined.
            if (p.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // Only changed files are written back, so untouched files stay as they were.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    /**
     * public.xml pinning every resource of R.java that exists in src/main/res to R.java's value,
     * and every id of R.java, declared, so that no other resource takes its value.
     */
    static void writePublic(Path values) throws IOException {
        Path res = base.resolve("src/main/res");
        // Holds a type/name key, such as string/app_name, for every resource defined in
        // src/main/res.
        Set<String> existing = new HashSet<>();
        // Captures the tag, the name and a type attribute that follows the name: <string name="a">
        // gives string/a, and <item name="b" type="id"/> gives id/b.
        Pattern valueName = Pattern.compile("<(\\w+)\\s+(?:[^>]*?\\s)?name=\"([^\"]+)\"(?:[^>]*?type=\"(\\w+)\")?");
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Qualifiers are dropped from the folder name, so drawable-hdpi counts as
                // drawable.
                String dir = p.getParent().getFileName().toString().split("-")[0];
                String file = p.getFileName().toString();
                if (!dir.equals("values")) {
                    // A file resource is keyed by its name up to the first dot, so
                    // drawable-hdpi/icon.9.png gives drawable/icon.
                    existing.add(dir + "/" + file.substring(0, file.indexOf('.')));
                    continue;
                }
                Matcher m = valueName.matcher(Files.readString(p));
                while (m.find()) {
                    String tag = m.group(1), type = m.group(3) != null ? m.group(3) : tag;
                    // string-array maps to array, the R class it lands in, and dots become
                    // underscores as in R.java fields, so <style name="Theme.App"> gives
                    // style/Theme_App.
                    existing.add(type.replace("string-array", "array") + "/" + m.group(2).replace('.', '_'));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        String type = null;
        // R.java is read line by line: a class line sets the current type, and a field line gives
        // a resource name and its decimal id.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("public static int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(base.resolve("src/main/java/" + PKG.replace('.', '/') + "/R.java"))) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && !type.equals("attr") && !type.equals("styleable") && (type.equals("id") || existing.contains(type + "/" + f.group(1)))) {
                // Reached only outside attr and styleable, for every id and for other resources
                // found in src/main/res; a style name turns back into its dotted resource form.
                String name = type.equals("style") ? styleName(f.group(1)) : f.group(1);
                // The decimal id is written as eight hex digits, for example 2131230720 becomes
                // 0x7f080000.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, Long.parseLong(f.group(2))));
                // Each pinned id is also declared in ids.xml, so it exists as a resource even when
                // no layout defines it.
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
        }
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n").toString());
    }

    /**
     * Maps a style's underscore Java name to its dotted resource name; filled on the first
     * styleName call.
     */
    static final Map<String, String> STYLES = new HashMap<>();

    /** The resource name behind a style's Java name (dots became underscores). */
    static String styleName(String javaName) throws IOException {
        // Fills the map by scanning every XML file under src/main/res for <style name=...>, for
        // example Theme_App maps to Theme.App.
        if (STYLES.isEmpty()) try (Stream<Path> s = Files.walk(base.resolve("src/main/res"))) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("<style name=\"([^\"]+)\"").matcher(Files.readString(p));
                while (m.find()) STYLES.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        // A name with no matching style comes back unchanged.
        return STYLES.getOrDefault(javaName, javaName);
    }

    static void buildNative() throws Exception {
        // java.home can be the JDK itself or a folder inside it, so the JNI headers are looked for
        // in its include folder and then in the parent's.
        Path javaHome = Paths.get(System.getProperty("java.home"));
        Path include = javaHome.resolve("include");
        if (!Files.isDirectory(include)) include = javaHome.getParent().resolve("include");
        Path md;
        try (Stream<Path> s = Files.list(include)) {
            // The platform headers folder is the first subfolder of include holding jni_md.h,
            // falling back to include itself.
            md = s.filter(p -> Files.exists(p.resolve("jni_md.h"))).findFirst().orElse(include);
        }
        Path out = target.resolve("native/libAutoRemoveBackgroundChanger.so");
        Files.createDirectories(out.getParent());
        // Builds one position-independent shared library from the single C stub, with both header
        // folders on the include path.
        run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I", include.toString(), "-I", md.toString(),
                "-o", out.toString(), base.resolve("stubs/native/settings_address.c").toString()));
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit throws with the first two words of the command, for example failed: aapt
        // package.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
}
