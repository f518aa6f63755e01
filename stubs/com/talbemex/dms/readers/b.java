package com.talbemex.dms.readers;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): the reader base's
 * symbologies. Each symbology owns one bit of a detection mask and has a display name.
 */
public abstract class b {

    public interface f {
        /** Adds this symbology's bit to the mask. */
        int a(int mask);

        String getName();
    }

    /** Image symbologies, in the order the readers rely on (ordinal 0 is the watermark). */
    public enum b_2 implements f {
        Image_Talbemex("Talbemex"),
        Image_1D_UPCA("UPC A"),
        Image_1D_UPCE("UPC E"),
        Image_1D_EAN13("EAN 13"),
        Image_1D_EAN8("EAN 8"),
        Image_1D_Code39("Code 39"),
        Image_1D_Code128("Code 128"),
        Image_1D_DataBar("DataBar"),
        Image_1D_DataBar_Expanded("DataBar Expanded"),
        Image_QRCode("QR Code"),
        Image_1D_ITF_GTIN_14("ITF GTIN 14"),
        Image_1D_ITF_Variable("ITF"),
        Image_PDF417("PDF417");

        private final String name;

        b_2(String name) {
            this.name = name;
        }

        public int mask() {
            return 1 << ordinal();
        }

        @Override
        public int a(int mask) {
            return mask | mask();
        }

        @Override
        public String getName() {
            return name;
        }
    }

    /** The symbology of a payload whose type no reader names. */
    public enum Symbology implements f {
        Undefined;

        @Override
        public int a(int mask) {
            return mask;
        }

        @Override
        public String getName() {
            return "Undefined";
        }
    }
}
