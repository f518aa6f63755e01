/*
 * Supplies the texts of the training screens. Two getters return raw string resource ids for the
 * list headers and leave resolving them to the caller. Every other getter resolves its string
 * through the injected ResourceWrapper when called. The class keeps no state beyond that wrapper.
 */
package com.miroro.sparkdriver.features.training.wrapper;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

/**
 * The training screens' texts, headers and the video center address, read from the app's resources
 * on each call.
 */
public class TrainingResourceWrapper {
    private final ResourceWrapper resourceWrapper;

    public TrainingResourceWrapper(ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
    }

    /**
     * Returns the id rather than the text, so the caller must resolve it, and no ResourceWrapper
     * call happens here.
     */
    public int getCertificationsListHeaderRes() {
        return R.string.certifications_title;
    }

    public int getLearningListHeaderRes() {
        return R.string.getting_started;
    }

    public String getTrainingCertificationMenuVideoCenterTitle() {
        return resourceWrapper.getString(R.string.learn_more_video);
    }

    /**
     * The video center address is stored as a string resource, so it is read exactly like any
     * other text.
     */
    public String getTrainingCertificationVideoCenterUrl() {
        return resourceWrapper.getString(R.string.training_video_center_url);
    }

    public String getTrainingCertificationUploadFailed() {
        return resourceWrapper.getString(R.string.upload_failed);
    }

    public String getTrainingCertificationUnableToReadError() {
        return resourceWrapper.getString(R.string.unable_to_read_error);
    }

    /**
     * Mandatory and optional titles come in pairs, one pair for the expiration date field and one
     * for the certificate number field, and the caller picks one title per field.
     */
    public String getExpirationDateMandatoryFieldTitle() {
        return resourceWrapper.getString(R.string.expiration_date_mandatory_title);
    }

    public String getExpirationDateOptionalFieldTitle() {
        return resourceWrapper.getString(R.string.expiration_date_optional_title);
    }

    public String getCertificateNumberMandatoryFieldTitle() {
        return resourceWrapper.getString(R.string.certificate_number_mandatory_title);
    }

    public String getCertificateNumberOptionalFieldTitle() {
        return resourceWrapper.getString(R.string.certificate_number_optional_title);
    }

    public String getCertificateInfoSubmissionFailedMessage() {
        return resourceWrapper.getString(R.string.certificate_info_submission_failed);
    }
}
