/*
 * Collects unrelated static helpers. One group extracts a zip archive: f walks the entries, checks
 * each file path with b, creates parent directories and copies bytes with c, and g closes
 * resources while keeping an earlier failure. Another group keeps an AtomicLong request count that
 * saturates at Long.MAX_VALUE: d adds using e's capped sum, and k subtracts and clamps at zero. h,
 * i and m turn nested lists and numbers into strings. The rest map a kind code, build a SQLite
 * open helper, test a media URI and clear an array range.
 */
package androidx.camera.core.imagecapture;

import android.net.Uri;

import androidx.camera.camera2.internal.c0;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.NoWhenBranchMatchedException;

public final class s implements SupportSQLiteOpenHelper.Factory {
    /**
     * Maps kind 1 to "www" and kind 2 to "." by testing kind - 1. Kind 0 ends in throw null, which
     * raises a NullPointerException, and any other value raises NoWhenBranchMatchedException.
     */
    public static final String a(int kind) {
        String str;
        if (kind != 0) {
            int ordinal = kind - 1;
            if (ordinal == 0) {
                str = "www";
            } else {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                str = ".";
            }
            return str;
        }
        throw null;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Passes the configuration's a, b, c, d and e straight into a new
        // FrameworkSQLiteOpenHelper, so every call builds a new helper.
        String name = configuration.b;
        SupportSQLiteOpenHelper.Callback callback = configuration.c;
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(configuration.a, name, callback, configuration.d, configuration.e);
    }

    // Rejects entries that resolve outside the destination directory.
    public static void b(File file, String unzipDir) throws Exception {
        // Canonical paths resolve ".." segments and symbolic links, so an entry named ../x.txt
        // compares as the directory's parent, not as a child of it.
        String canonicalPath = new File(unzipDir).getCanonicalPath();
        String entryPath = file.getCanonicalPath();
        // Appending the separator keeps out a sibling that shares the prefix: with dir /data/out,
        // /data/outside/x would pass a bare startsWith but fails against /data/out/.
        String prefix = canonicalPath.endsWith(File.separator) ? canonicalPath : canonicalPath + File.separator;
        if (!entryPath.startsWith(prefix)) {
            throw new Exception(String.format("found zip path traversal vulnerability with " + file.getCanonicalPath()));
        }
    }

    public static void c(InputStream inputStream, String outPath) throws IOException {
        // FileOutputStream creates or truncates outPath. The input stream is only read here and
        // never closed, so the caller keeps ownership of it.
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outPath));
        // Copies in 4 KB chunks until read returns -1; the stream is closed whether or not the copy
        // completes.
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            bufferedOutputStream.close();
        }
    }

    // Atomically adds to the counter, capped at Long.MAX_VALUE; returns the previous value.
    public static long d(AtomicLong requested, long amount) {
        long current;
        do {
            // Long.MAX_VALUE means unbounded and is left as it is. Otherwise the compare-and-set
            // retries until no other thread has changed the count in between; for example, current
            // 5 and amount 3 stores 8 and returns 5.
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, e(current, amount)));
        return current;
    }

    // Adds two values, capping at Long.MAX_VALUE on overflow.
    public static long e(long first, long second) {
        long sum = first + second;
        // Only positive overflow is caught: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, which is
        // negative, so MAX_VALUE is returned instead.
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    public static void f(File zipFileString, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        kotlin.v unit = kotlin.v.a;
        ZipFile zipFile = new ZipFile(zipFileString);
        Throwable zipFailure = null;
        try {
            Enumeration<? extends ZipEntry> enumerationEntries = zipFile.entries();
            // The entry Enumeration is passed through kotlin wrapper calls and read back as an
            // ordinary Iterator.
            Iterator it = ((kotlin.sequences.a_2) kotlin.sequences.k.l(new kotlin.collections.n(enumerationEntries))).iterator();
            while (it.hasNext()) {
                ZipEntry entry = (ZipEntry) it.next();
                InputStream inputStream = zipFile.getInputStream(entry);
                Throwable entryFailure = null;
                try {
                    // The target path is the destination and the entry name joined as plain
                    // strings, so names containing ".." reach b unresolved and are resolved there.
                    String str = destDirectory + File.separator + entry.getName();
                    if (entry.isDirectory()) {
                        new File(str).mkdir();
                    } else if (!kotlin.text.k.K(str, "__MACOSX", false)) {
                        try {
                            b(new File(str), destDirectory);
                            new File(str).getParentFile().mkdirs();
                            c(inputStream, str);
                        } catch (Exception e) {
                            throw new IOException(e);
                        }
                    }
                    kotlin.v entryUnit = kotlin.v.a;
                } catch (Throwable th) {
                    // The failure is kept before rethrowing so that the finally call receives the
                    // error that ended this entry; on success it stays null.
                    entryFailure = th;
                    throw th;
                } finally {
                    androidx.core.content.d.f(inputStream, entryFailure);
                }
            }
            kotlin.v loopUnit = kotlin.v.a;
        } catch (Throwable th) {
            // The same pattern applies to the ZipFile: the finally call gets whatever ended the
            // loop, or null.
            zipFailure = th;
            throw th;
        } finally {
            androidx.core.content.d.f(zipFile, zipFailure);
        }
    }

    // Closes the resource, attaching a close failure to the given cause if there is one.
    public static final void g(AutoCloseable autoCloseable, Throwable cause) {
        try {
            if (autoCloseable != null) {
                // With no earlier cause, a failure from close simply propagates.
                if (cause == null) {
                    autoCloseable.close();
                    return;
                }
                try {
                    autoCloseable.close();
                } catch (Throwable closeFailure) {
                    // When a cause exists, a close failure is handed to c.d together with that
                    // cause instead of being thrown, so it does not replace the cause.
                    com.evreren.mobile_sdk.doctor_app.state.c.d(cause, closeFailure);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown above, checked or not, is rethrown unchanged through sneakyThrow. A
            // null resource does nothing.
            throw sneakyThrow(thrown);
        }
    }

    public static List h(Object obj) {
        // Lists are handled by recursion, so nesting of any depth is reduced through repeated h
        // calls. Every non-list value becomes a one-element list holding i's string.
        if (obj instanceof List) {
            Iterable iterable = (Iterable) obj;
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                kotlin.collections.s.z(arrayList, (Iterable) h(it.next()));
            }
            return arrayList;
        }
        return Collections.singletonList(i(obj));
    }

    public static String i(Object obj) {
        if (obj instanceof Number) {
            Number number = (Number) obj;
            // An integral value prints without a fraction: 3.0 gives "3" and 2.5 gives "2.5". The
            // comparison also fails when intValue overflows, so 5000000000L falls through to
            // toString and stays "5000000000".
            if (number.doubleValue() == number.intValue()) {
                return String.valueOf(number.intValue());
            }
        }
        String text = obj != null ? obj.toString() : null;
        // null yields the empty string rather than "null".
        return text == null ? "" : text;
    }

    public static boolean j(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void k(AtomicLong requested, long produced) {
        long current;
        long updated;
        do {
            current = requested.get();
            // An unbounded count (Long.MAX_VALUE) is never reduced and returns at once.
            if (current != Long.MAX_VALUE) {
                updated = current - produced;
                // Producing more than was requested is reported to RxJavaPlugins and the count is
                // clamped. For example, requested 3 and produced 5 gives updated -2, an error
                // whose message includes -2, and 0 is stored.
                if (updated < 0) {
                    io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException(c0.e(updated, "More produced than requested: ")));
                    updated = 0;
                }
            } else {
                return;
            }
        } while (!requested.compareAndSet(current, updated));
    }

    public static final void l(int from, int to, Object[] array) {
        // Clears indices from up to, but not including, to; nothing happens when from >= to.
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    public static ArrayList m(Object opts) {
        type.a_2 iterable = kotlinx.coroutines.I.m(opts);
        ArrayList arrayList = new ArrayList(kotlin.collections.m.m(iterable, 10));
        // Yields one output entry per element of iterable.b, in order.
        for (Object next : iterable.b) {
            // A list element is flattened through h and the results are passed to s.P with "," as
            // the separator argument. Any other element becomes i's string.
            if (next instanceof List) {
                ArrayList flattened = new ArrayList();
                for (Object obj : (Iterable) next) {
                    kotlin.collections.s.z(flattened, (Iterable) h(obj));
                }
                next = kotlin.collections.s.P(flattened, ",", null, null, 0, null, null, 62);
            } else {
                next = i(next);
            }
            arrayList.add(next);
        }
        return arrayList;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
