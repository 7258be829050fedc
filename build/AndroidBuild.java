/*
 * Prepares an Android app module for a plain Java build and its tests. main() first sets the
 * shared base, target and work paths that the path-building helpers rely on, then copies AAR
 * classes into the class dirs. It compiles the resources and links them with aapt2 twice: pass 1
 * only reveals each resource's real name, writeStableIds turns that into a stable-ids file, and
 * pass 2 links with it. checkPinned then fails the build if any committed id still moved. External
 * tools all go through run(), which throws on a nonzero exit and so stops the remaining steps.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, links the resources with
 * Debian's aapt2 (committed R ids pinned), writes Robolectric's test_config.properties, and makes the TLS key pair
 * and hosts file the stand-in backend is reached through.
 * Args: project dir, framework-res.apk, TLS store password.
 */
public class AndroidBuild {
    /**
     * R classes committed under src/main/java whose ids are pinned; their generated copies are
     * deleted after pass 2 so each class exists only once.
     */
    static final String[] COMMITTED_R = {"com/belnevik/R.java", "com/norvalia/R.java", "com/prinefen/R.java"};
    static final String[] HOSTS = {"www.rechargeservice.example", "www.recharge-service.example", "www.app-host.example",
            "www.service-host.example", "www.rechargehub.example", "www.app-backend.example", "api.example",
            "www.service-one.example", "www.partner-two.example", "www.vendor-site.example"};
    /**
     * Set once at the start of main: base is the project dir, target its target dir and work the
     * aapt scratch dir under it.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("aapt");
        // flat collects compiled resource zips from the AARs, the app and the generated ids.
        Files.createDirectories(work.resolve("flat"));
        List<String> packages = new ArrayList<>();
        List<Path> flats = new ArrayList<>();
        // Sorted names, so AARs unpack and their flat zips reach the link command in the same
        // order on every run.
        Set<String> mainAars = names(target.resolve("aars/main"));
        for (String aar : mainAars) {
            unpack(target.resolve("aars/main").resolve(aar), target.resolve("classes"), packages, flats);
        }
        // An AAR in both lists goes only into target/classes; test AARs pass null lists, so unpack
        // stops after copying their jars and adds no packages or resources.
        for (String aar : names(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar)) {
                unpack(target.resolve("aars/test").resolve(aar), target.resolve("test-classes"), null, null);
            }
        }
        Map<String, Map<String, Long>> pinned = committedIds();
        // Every id named in the committed R classes is declared in ids.xml, so both links define
        // each of them.
        writeIdsXml(pinned.getOrDefault("id", Map.of()).keySet());
        Path appZip = work.resolve("flat/app.zip");
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Shared link arguments: args[1] is the platform apk linked against, AAR flats are plain
        // inputs, and ids.zip and app.zip follow as -R overlays, with --auto-add-overlay letting
        // overlays add new resources.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", args[1], "--manifest", manifest.toString(),
                "--auto-add-overlay", "--no-version-vectors"));
        for (Path f : flats) link.add(f.toString());
        link.addAll(List.of("-R", work.resolve("flat/ids.zip").toString(), "-R", appZip.toString()));
        // Pass 1 is only needed for pass1-ids.txt, the name and id of every resource; its apk is
        // not used further.
        List<String> pass1 = new ArrayList<>(link);
        pass1.addAll(List.of("-o", work.resolve("pass1.ap_").toString(), "--emit-ids", work.resolve("pass1-ids.txt").toString()));
        run(pass1.toArray(new String[0]));
        writeStableIds(pinned);
        Path gen = target.resolve("generated-sources/aapt");
        // Cleared first so R files of packages no longer linked don't stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> pass2 = new ArrayList<>(link);
        // Besides the app's R class, the same ids are emitted as R classes for each AAR package
        // and the listed packages.
        pass2.addAll(List.of("-o", target.resolve("resources.ap_").toString(), "--stable-ids",
                work.resolve("stable-ids.txt").toString(), "--java", gen.toString(), "--output-text-symbols",
                work.resolve("R.txt").toString(), "--extra-packages", String.join(":", packages)
                        + ":com.norvalia:com.prinefen:it.services.pspwdmt:com.solritra.payscriptmoneytransfer:com.solritra.payumoneytransfer"));
        run(pass2.toArray(new String[0]));
        // These classes already exist under src/main/java; keeping the generated copy too would
        // compile the same class twice.
        for (String r : COMMITTED_R) Files.deleteIfExists(gen.resolve(r));
        checkPinned(pinned);
        // Test config on the test class path naming the manifest, the pass 2 resource apk and the
        // app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=com.belnevik\n");
        tls(args[2]);
    }

    static Set<String> names(Path dir) throws IOException {
        // A missing dir gives an empty set instead of an exception; only names ending in .aar
        // count.
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /** Unzips an AAR: its jars' classes into classesDir, its res compiled into a flat zip (main AARs only). */
    static void unpack(Path aar, Path classesDir, List<String> packages, List<Path> flats) throws Exception {
        // The name without .aar names both the extraction dir and the flat zip, so an AAR in main
        // and test is extracted once.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar/" + name);
        // .done is written only after a full extraction; without it, a partial dir from an
        // interrupted run is deleted and extracted again.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    Path out = dir.resolve(e.getName()).normalize();
                    // Entries whose normalized path would leave the AAR's dir are skipped.
                    if (!out.startsWith(dir)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Files.writeString(dir.resolve(".done"), "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Jar manifests, module-info and multi-release copies are left out, so the
                    // class dir holds one plain copy of each class.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                            || n.startsWith("META-INF/versions/")) continue;
                    Path out = classesDir.resolve(n).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (packages == null) return;
        // The first package attribute in the AAR's manifest becomes an extra R package for pass 2.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (m.find()) packages.add(m.group(1));
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                // A res tree holding only directories gets no flat zip.
                if (s.noneMatch(Files::isRegularFile)) return;
            }
            Path flat = work.resolve("flat/" + name + ".zip");
            // Compiled once; an existing flat zip is reused on later runs.
            if (!Files.exists(flat)) run("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString());
            flats.add(flat);
        }
    }

    /** type -> (R field name -> id) over the committed R classes (styleable left out). */
    static Map<String, Map<String, Long>> committedIds() throws IOException {
        // TreeMaps keep types and fields sorted, so stable-ids.txt comes out in the same order
        // each run.
        Map<String, Map<String, Long>> ids = new TreeMap<>();
        // A class runs from its header to the first closing brace at four-space indent, the layout
        // of the committed files; the lazy match ends each class at its own brace.
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);
        // Only public static int fields in decimal or 0x hex match, so int[] styleable arrays
        // never do.
        Pattern field = Pattern.compile("public static int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        for (String r : COMMITTED_R) {
            Matcher c = cls.matcher(Files.readString(base.resolve("src/main/java").resolve(r)));
            while (c.find()) {
                if (c.group(1).equals("styleable")) continue;
                Matcher f = field.matcher(c.group(2));
                while (f.find()) {
                    // Long.decode reads both forms, e.g. 0x10 and 16 give the same value.
                    long v = Long.decode(f.group(2));
                    Long old = ids.computeIfAbsent(c.group(1), k -> new TreeMap<>()).put(f.group(1), v);
                    // A field named in two R classes must hold the same id in both, as a single
                    // stable-ids entry pins it.
                    if (old != null && old != v) throw new IllegalStateException(r + ": " + c.group(1) + "." + f.group(1) + " differs between R classes");
                }
            }
        }
        return ids;
    }

    static void writeIdsXml(Set<String> idNames) throws Exception {
        // aapt2 compile --dir expects a res layout, so the file sits under ids/values.
        Path values = work.resolve("ids/values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : idNames) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), sb.append("</resources>\n"));
        // ids.zip is given as an -R overlay to both links.
        run("aapt2", "compile", "--dir", work.resolve("ids").toString(), "-o", work.resolve("flat/ids.zip").toString());
    }

    /** Pins every committed id whose resource pass 1 defined, under the real resource name (R field a_b is style a.b). */
    static void writeStableIds(Map<String, Map<String, Long>> pinned) throws IOException {
        Map<String, String> real = new HashMap<>();
        // A line such as com.belnevik:style/Theme.App = <id> gives n as the part before " = " and
        // typeName as style/Theme.App.
        for (String line : Files.readAllLines(work.resolve("pass1-ids.txt"))) {
            String n = line.substring(0, line.indexOf(" = "));
            String typeName = n.substring(n.indexOf(':') + 1);
            // Only the app package's own resources are pinned; AAR resources are skipped.
            if (!n.startsWith("com.belnevik:")) continue;
            // Keyed by the R-field form, e.g. style/Theme_App, which is how committedIds names it.
            real.put(typeName.replace('.', '_'), typeName);
        }
        StringBuilder sb = new StringBuilder();
        for (var t : pinned.entrySet()) {
            for (var f : t.getValue().entrySet()) {
                // Pinned fields that pass 1 didn't define find no entry and get no line.
                String name = real.get(t.getKey() + "/" + f.getKey());
                // Written under the real dotted name with the committed value in lowercase hex,
                // e.g. 255 as 0xff.
                if (name != null) sb.append("com.belnevik:").append(name).append(" = 0x").append(Long.toHexString(f.getValue())).append('\n');
            }
        }
        Files.writeString(work.resolve("stable-ids.txt"), sb);
    }

    static void checkPinned(Map<String, Map<String, Long>> pinned) throws IOException {
        List<String> wrong = new ArrayList<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // R.txt lines read like "int style Theme_App 0x…"; int[] styleable lines fail the p[0]
            // check and are skipped.
            String[] p = line.split(" ", 4);
            if (p.length < 4 || !p[0].equals("int")) continue;
            // Resources without a committed id aren't checked.
            Long want = pinned.getOrDefault(p[1], Map.of()).get(p[2]);
            if (want != null && want.longValue() != Long.decode(p[3])) wrong.add(p[1] + "." + p[2] + " is " + p[3] + ", committed 0x" + Long.toHexString(want));
        }
        // All mismatches are gathered first, so one failure lists every moved id.
        if (!wrong.isEmpty()) throw new IllegalStateException("pinned resource ids moved:\n" + String.join("\n", wrong));
    }

    /** Key pair for the stand-in backend (every host the code names) and the hosts file that maps them here. */
    static void tls(String password) throws Exception {
        Path dir = target.resolve("tls");
        Files.createDirectories(dir);
        // Rewritten each run; every host maps to 127.0.0.1.
        Files.writeString(dir.resolve("hosts"), "127.0.0.1 localhost " + String.join(" ", HOSTS) + "\n");
        // Keys are made once: truststore.p12 is created last, so its presence means all three
        // keytool steps finished.
        if (Files.exists(dir.resolve("truststore.p12"))) return;
        // keytool from the JDK running this build.
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String san = "SAN=dns:localhost,ip:127.0.0.1," + Arrays.stream(HOSTS).map(h -> "dns:" + h).collect(Collectors.joining(","));
        // RSA 2048 key pair valid 3650 days in server.p12, with one password for store and key.
        run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in backend", "-ext", san, "-keystore", dir.resolve("server.p12").toString(),
                "-storetype", "PKCS12", "-storepass", password, "-keypass", password);
        // Exporting the certificate and importing it into a separate truststore gives clients the
        // public certificate without the private key.
        run(keytool, "-exportcert", "-alias", "server", "-keystore", dir.resolve("server.p12").toString(),
                "-storepass", password, "-file", dir.resolve("server.cer").toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", dir.resolve("server.cer").toString(),
                "-keystore", dir.resolve("truststore.p12").toString(), "-storetype", "PKCS12", "-storepass", password);
    }

    static void run(String... cmd) throws Exception {
        // stderr is merged into stdout and read in full before waitFor, so the child can't stall
        // on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // The message holds the command cut to 300 characters plus the tool's full output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())) + "\n" + out);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
