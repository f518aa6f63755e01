/*
 * Static helpers for strings, maps, SQL and parcels, plus two library callbacks. The Firebase
 * version extractor reports the app's installer package name, and the Tink primitive factory
 * builds a chunked HMAC from an HmacKey.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class UtilHelpers implements PrimitiveConstructor.PrimitiveConstructionFunction, LibraryVersionComponent.VersionExtractor {
    /**
     * The parcel is recycled after the binder is read, so callers must not touch it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * Drops startCount characters from the front and endCount from the end, e.g. (1, 2, "abcdef")
     * gives "cde"; throws if endCount + startCount exceeds the length.
     */
    public static String substringRange(int endCount, int startCount, String text) {
        return text.substring(startCount, text.length() - endCount);
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // The builder keeps the appended label, which starts with a space and lists the view, its
        // adapter, layout manager and context.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * A null part1 throws NullPointerException from the StringBuilder constructor, while null
     * later parts append the text "null".
     */
    public static String concat5(String part1, String part2, String part3, String part4, String part5) {
        StringBuilder sb = new StringBuilder(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
        sb.append(part5);
        return sb.toString();
    }

    /**
     * Changes the caller's builder, e.g. "a" with text "b" and '!' gives "ab!".
     */
    public static String appendChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    /**
     * secondKey is written second, so if both keys are equal the map keeps secondValue.
     */
    public static void putTwoEntries(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey) {
        // The int values are boxed to Integer and replace any earlier entries under these keys.
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
    }

    /**
     * Runs the statements in order with no transaction here. If one throws, the earlier ones have
     * already run and the later ones are skipped.
     */
    public static void execAll(SupportSQLiteDatabase supportSQLiteDatabase, String sql1, String sql2, String sql3, String sql4) {
        supportSQLiteDatabase.execSQL(sql1);
        supportSQLiteDatabase.execSQL(sql2);
        supportSQLiteDatabase.execSQL(sql3);
        supportSQLiteDatabase.execSQL(sql4);
    }

    /**
     * Returns nothing; the result lives only in the caller's builder.
     */
    public static void appendAll(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object context) {
        String installer = ((Context) context).getPackageManager().getInstallerPackageName(((Context) context).getPackageName());
        // A null installer becomes the empty string, and each '/' becomes '_', e.g. "a/b" gives
        // "a_b".
        return installer != null ? installer.replace('/', '_') : "";
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // A key that is not an HmacKey fails the cast with ClassCastException rather than
        // GeneralSecurityException.
        return new ChunkedHmacImpl((HmacKey) key);
    }
}
