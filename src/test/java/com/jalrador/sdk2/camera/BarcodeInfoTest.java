/*
 * Checks that Pdf417BarcodeInfo.parseAamva reads licence payloads into an AamvaExtraction. Names,
 * address, number, dates and country are filled in. A payload without the header, or without both
 * a first and a last name, gives null, and absent or unparsable fields stay null.
 */
package com.jalrador.sdk2.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

/**
 * A driving licence's PDF417 barcode read into the fields the government ID step sends on.
 */
public class BarcodeInfoTest {

    /**
     * Fixed prefix that every parsed payload starts with; text lacking it is not parsed, as the
     * second test shows.
     */
    private static final String HEADER = "@\n\u001e\rANSI 6360100102DL00410278ZA03190008DL";

    /**
     * Puts each field on its own line after the header and ends the payload with a newline.
     */
    private static String payload(String... fields) {
        StringBuilder text = new StringBuilder(HEADER);
        for (String field : fields) text.append('\n').append(field);
        return text.append('\n').toString();
    }

    private static Date day(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
    }

    @Test
    public void aamvaLicenceBarcodeGivesNamesAddressAndDates() throws Exception {
        // Each field is a three-letter code followed by its value. Dates are written as month, day
        // and four-digit year, as the issue, expiry and birth assertions show.
        AamvaExtraction aamva = new BarcodeInfo.Pdf417BarcodeInfo(payload(
                "DACJOHN", "DADQUINCY", "DCSPUBLIC", "DBC1", "DAG789 E OAK ST", "DAIANYTOWN", "DAJCA",
                "DAK902230000", "DAQD1234562", "DBD08072023", "DBA08072031", "DBB01311990", "DCGUSA"))
                .parseAamva();

        assertEquals("JOHN", aamva.getNameFirst());
        assertEquals("QUINCY", aamva.getNameMiddle());
        assertEquals("PUBLIC", aamva.getNameLast());
        assertEquals("789 E OAK ST", aamva.getAddressStreet1());
        assertEquals("ANYTOWN", aamva.getAddressCity());
        assertEquals("CA", aamva.getAddressState());
        assertEquals("D1234562", aamva.getIdentificationNumber());
        assertEquals(day("2023-08-07"), aamva.getIssueDate());
        assertEquals(day("2031-08-07"), aamva.getExpirationDate());
        assertEquals(day("1990-01-31"), aamva.getDateOfBirth());
        assertEquals("USA", aamva.getIssuingCountry());
    }

    @Test
    public void payloadWithoutTheAamvaHeaderOrWithoutBothNamesIsNotParsed() {
        assertNull(new BarcodeInfo.Pdf417BarcodeInfo("PLAIN TEXT\nDACJOHN\nDCSPUBLIC\n").parseAamva());
        // The header and first name are there, but DCS, the last name, is not.
        assertNull(new BarcodeInfo.Pdf417BarcodeInfo(payload("DACJOHN", "DBB01311990")).parseAamva());
    }

    @Test
    public void missingOrUnreadableFieldsStayNull() {
        // Both names are present, so the result is not null even though DBB holds no date.
        AamvaExtraction aamva =
                new BarcodeInfo.Pdf417BarcodeInfo(payload("DACJOHN", "DCSPUBLIC", "DBBnotadate")).parseAamva();

        assertNull(aamva.getNameMiddle());
        assertNull(aamva.getDateOfBirth());
        assertNull(aamva.getExpirationDate());
    }
}
