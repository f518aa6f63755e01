/*
 * Turns a scan payload into a PayloadData holding a raw value string and a readable type label. A
 * payload whose type field matches one image type is probed for barcode values first. If that
 * yields nothing, or the type differs, a second payload is built from a nested field and supplies
 * both the value and the name of its type.
 */
package com.miroro.barcodescanner.util;

import com.talbemex.dms.payload.a_2;
import com.talbemex.dms.payload.c;
import com.talbemex.dms.readers.b;
import com.miroro.barcodescanner.model.PayloadData;

public class PayloadUtils {
  public static PayloadData getDataForImagePayload(a_2 imagePayload) {
    String rawImageString = null;
    String decodedDataType = null;
    if (imagePayload.c == b.b_2.Image_Talbemex) {

      // Keys are tried in a fixed order and the first non-null value wins, so a payload carrying
      // both a UPC E and an EAN 13 value is labelled UPC E.
      if ((rawImageString = (String) imagePayload.b(a_2.a_3.UPC_E)) != null) {
        decodedDataType = "UPC E";
      } else if ((rawImageString = (String) imagePayload.b(a_2.a_3.EAN_8)) != null) {
        decodedDataType = "EAN 8";
      } else if ((rawImageString = (String) imagePayload.b(a_2.a_3.UPC_A)) != null) {
        decodedDataType = "UPC A";
      } else if ((rawImageString = (String) imagePayload.b(a_2.a_3.EAN_13)) != null) {
        decodedDataType = "EAN 13";
      }
    }

    // No barcode value found: fall back to the payload's own value and type name
    if (rawImageString == null) {
      b.f dt;
      a_2 vmgPayload = new c(imagePayload.a.f);
      rawImageString = vmgPayload.a.e;
      dt = (b.f) vmgPayload.c;
      decodedDataType = dt.getName();
    }
    return new PayloadData(rawImageString, decodedDataType);
  }
}
