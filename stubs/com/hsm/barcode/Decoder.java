package com.hsm.barcode;

/**
 * Stand-in for the Honeywell decoder library the Rhino scanner SDK drives (a device library, not served): the imager's decoder. There is no imager here, so each call fails with DecoderException.
 */
public class Decoder {
    private static final String NO_IMAGER = "No imager on this device";

    public void setExposureSettings(int[] settings) throws DecoderException {
        throw new DecoderException(NO_IMAGER);
    }

    public void setExposureMode(int mode) throws DecoderException {
        throw new DecoderException(NO_IMAGER);
    }

    public int getImageWidth() throws DecoderException {
        throw new DecoderException(NO_IMAGER);
    }

    public int getImageHeight() throws DecoderException {
        throw new DecoderException(NO_IMAGER);
    }
}
