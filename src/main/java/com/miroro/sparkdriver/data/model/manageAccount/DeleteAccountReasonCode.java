package com.miroro.sparkdriver.data.model.manageAccount;

/**
 * One reason a driver may give for deleting the account, as listed by the reason-code endpoint.
 */
public class DeleteAccountReasonCode {
    private String reasonCode;
    private String reasonDescription;

    public DeleteAccountReasonCode(String reasonCode, String reasonDescription) {
        this.reasonCode = reasonCode;
        this.reasonDescription = reasonDescription;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }
}
