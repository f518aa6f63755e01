package com.talbemex.dms.payload;

import com.talbemex.dms.readers.b;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): a payload read from a
 * frame, written as "Family.Type.Subtype.Version.Value". A "Barcode" payload's value is all the
 * text after the fourth dot (it may hold dots); other families carry more dot-separated fields
 * after the value. "Image" payloads are watermarks carrying a 14-digit GTIN, which b() gives in
 * the retail barcode forms it fits.
 */
public class a_2 {
    public final Data a;
    /** The symbology, a {@link b.f}. */
    public final Object c;

    public a_2(String payload) {
        this.a = new Data(payload);
        this.c = symbologyOf(a);
    }

    /** The watermark's GTIN in the given barcode form, or null where it doesn't fit that form. */
    public Object b(a_3 representation) {
        if (c != b.b_2.Image_Talbemex || a.e == null || !a.e.matches("\\d{14}")) {
            return null;
        }
        String gtin = a.e;
        switch (representation) {
            case EAN_13:
                return gtin.startsWith("0") ? gtin.substring(1) : null;
            case UPC_A:
                return gtin.startsWith("00") ? gtin.substring(2) : null;
            case EAN_8:
                return gtin.startsWith("000000") ? gtin.substring(6) : null;
            default:
                return gtin.startsWith("00") ? toUpcE(gtin.substring(2)) : null;
        }
    }

    /** Zero-suppresses a UPC-A number (number system 0 or 1) into its 8-digit UPC-E form. */
    private static String toUpcE(String upcA) {
        char system = upcA.charAt(0);
        if (system != '0' && system != '1') {
            return null;
        }
        String m = upcA.substring(1, 6);
        String p = upcA.substring(6, 11);
        String six;
        if (m.charAt(2) <= '2' && m.endsWith("00") && p.startsWith("00")) {
            six = m.substring(0, 2) + p.substring(2) + m.charAt(2);
        } else if (m.endsWith("00") && p.startsWith("000")) {
            six = m.substring(0, 3) + p.substring(3) + "3";
        } else if (m.charAt(4) == '0' && p.startsWith("0000")) {
            six = m.substring(0, 4) + p.charAt(4) + "4";
        } else if (p.startsWith("0000") && p.charAt(4) >= '5') {
            six = m + p.charAt(4);
        } else {
            return null;
        }
        return system + six + upcA.charAt(11);
    }

    private static Object symbologyOf(Data data) {
        if ("Image".equals(data.c(0, 0))) {
            return b.b_2.Image_Talbemex;
        }
        if (!"Barcode".equals(data.c(0, 0)) || data.c(1, 0) == null) {
            return b.Symbology.Undefined;
        }
        switch (data.c(1, 0)) {
            case "UPCA": return b.b_2.Image_1D_UPCA;
            case "UPCE": return b.b_2.Image_1D_UPCE;
            case "EAN13": return b.b_2.Image_1D_EAN13;
            case "EAN8": return b.b_2.Image_1D_EAN8;
            case "CODE39": return b.b_2.Image_1D_Code39;
            case "CODE128": return b.b_2.Image_1D_Code128;
            case "DATABAR_OMNIDIRECTIONAL": return b.b_2.Image_1D_DataBar;
            case "DATABAR_EXPANDED": return b.b_2.Image_1D_DataBar_Expanded;
            case "QRCODE": return b.b_2.Image_QRCode;
            case "ITF_GTIN14": return b.b_2.Image_1D_ITF_GTIN_14;
            case "ITF": return b.b_2.Image_1D_ITF_Variable;
            case "PDF417": return b.b_2.Image_PDF417;
            default: return b.Symbology.Undefined;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && a.f.equals(((a_2) other).a.f);
    }

    @Override
    public int hashCode() {
        return a.f.hashCode();
    }

    public enum a_3 {
        UPC_A, UPC_E, EAN_8, EAN_13
    }

    /** The payload's fields: f is the whole payload text, e its value. */
    public static class Data {
        public final String f;
        public final String e;
        private final String[] fields;

        Data(String payload) {
            this.f = payload;
            String[] head = payload.split("\\.", 5);
            if (head.length == 5 && !"Barcode".equals(head[0])) {
                String[] rest = head[4].split("\\.");
                String[] all = new String[4 + rest.length];
                System.arraycopy(head, 0, all, 0, 4);
                System.arraycopy(rest, 0, all, 4, rest.length);
                this.fields = all;
            } else {
                this.fields = head;
            }
            this.e = fields.length > 4 ? fields[4] : null;
        }

        /** Field number {@code field} from character {@code from} on, or null when absent. */
        public String c(int field, int from) {
            return field < fields.length && from <= fields[field].length()
                    ? fields[field].substring(from) : null;
        }
    }
}
