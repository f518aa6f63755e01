/*
 * Turns a list of file paths into local document items, one for each path and in the same order,
 * each marked with the UPLOAD method.
 */
package com.jalrador.sdk2.inquiry.document;

import java.util.ArrayList;
import java.util.List;

public final class UploadItemMapper {

    public static final ArrayList toUploadItems(List list) {
        Iterable<String> iterable = list;
        // Capacity matches the input size because exactly one item is added for each path.
        ArrayList arrayList = new ArrayList(list.size());
        // Every element must be a String, or iteration throws ClassCastException; a null list
        // fails earlier, at size().
        for (String filePath : iterable) {
            arrayList.add(new DocumentItem.LocalDocumentItem(filePath, UploadMethod.UPLOAD, 0));
        }
        return arrayList;
    }

}
