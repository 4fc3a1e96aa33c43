// Replacement for libp7zip (com.hzy.libp7zip.P7ZipApi): runs 7z command lines (a, x, e on .zip archives) with java.util.zip.
package com.hzy.libp7zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class P7ZipApi {
    /** 7-Zip's exit codes. */
    private static final int OK = 0, FATAL = 2, COMMAND_LINE = 7;

    public static int executeCommand(String command) {
        List<String> args = split(command);
        String outDir = null;
        List<String> names = new ArrayList<>();
        for (int i = 2; i < args.size(); i++) {
            String arg = args.get(i);
            // Every switch but -o is ignored here, so -y, -r and the like have no effect, where
            // 7-Zip honours them.
            if (arg.startsWith("-o")) {
                outDir = arg.substring(2);
            } else if (!arg.startsWith("-")) {
                names.add(arg);
            }
        }
        if (args.size() < 2 || names.isEmpty()) {
            return COMMAND_LINE;
        }
        File archive = new File(names.get(0));
        File dir = new File(outDir != null ? outDir : "").getAbsoluteFile();
        try {
            switch (args.get(1)) {
                case "a":
                    if (names.size() < 2) return COMMAND_LINE;
                    // Only the zip format is written here (7-Zip picks the format by the archive's extension).
                    if (!archive.getName().toLowerCase().endsWith(".zip")) return FATAL;
                    add(archive, names.subList(1, names.size()));
                    return OK;
                case "x":
                    extract(archive, dir, true);
                    return OK;
                case "e":
                    extract(archive, dir, false);
                    return OK;
                default:
                    return COMMAND_LINE;
            }
        } catch (IOException | RuntimeException e) {
            return FATAL;
        }
    }

    /** Splits a command line at spaces outside double quotes, dropping the quotes. */
    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false, any = false;
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (c == ' ' && !quoted) {
                if (any) args.add(arg.toString());
                arg.setLength(0);
                any = false;
            } else {
                arg.append(c);
                any = true;
            }
        }
        if (any) args.add(arg.toString());
        return args;
    }

    /** Adds the files (folders with their content) to the archive by name, keeping the entries it already has. */
    private static void add(File archive, List<String> paths) throws IOException {
        File tmp = new File(archive.getPath() + ".tmp");
        Set<String> added = new HashSet<>();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
            for (String path : paths) {
                File file = new File(path);
                if (!file.exists()) throw new IOException("No such file: " + path);
                addEntry(out, file, file.getName(), added);
            }
            if (archive.exists()) {
                try (ZipFile old = new ZipFile(archive)) {
                    for (Enumeration<? extends ZipEntry> e = old.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = e.nextElement();
                        if (added.add(entry.getName())) {
                            // Entries kept from the old archive are written without their stored
                            // time, so ZipOutputStream gives them the time of writing; 7-Zip keeps
                            // their times.
                            out.putNextEntry(new ZipEntry(entry.getName()));
                            try (InputStream in = old.getInputStream(entry)) {
                                copy(in, out);
                            }
                            out.closeEntry();
                        }
                    }
                }
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        if (archive.exists() && !archive.delete() || !tmp.renameTo(archive)) {
            throw new IOException("Cannot write " + archive);
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String name, Set<String> added) throws IOException {
        if (file.isDirectory()) {
            added.add(name + "/");
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) addEntry(out, child, name + "/" + child.getName(), added);
            }
            return;
        }
        added.add(name);
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(file.lastModified());
        out.putNextEntry(entry);
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /** Extracts every entry into dir, with its path (x) or by file name only (e). */
    private static void extract(File archive, File dir, boolean withPaths) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        String root = dir.getCanonicalPath() + File.separator;
        // Only zip archives can be read here, through ZipFile; 7-Zip also extracts 7z, rar and
        // many other formats.
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String name = entry.getName();
                if (!withPaths && entry.isDirectory()) continue;
                File target = new File(dir, withPaths ? name : new File(name).getName());
                // Like 7-Zip, nothing is written outside the output folder.
                if (!target.getCanonicalPath().startsWith(root)) throw new IOException("Bad entry name: " + name);
                if (entry.isDirectory()) {
                    if (!target.isDirectory() && !target.mkdirs()) throw new IOException("Cannot create " + target);
                    continue;
                }
                File parent = target.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
                // A file already there is overwritten without asking, where 7-Zip prompts unless
                // -y is given; with e, entries of the same file name overwrite one another.
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                if (entry.getTime() != -1) target.setLastModified(entry.getTime());
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
