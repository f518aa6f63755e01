package com.miroro.sparkdriver.data.model.reportIssue;

import android.net.Uri;

import java.util.Objects;

/**
 * A picture attached to an issue report: its uri, whether its upload failed, and its uploaded url
 * once known. Two sections of the same picture are equal, whatever their state.
 */
public class ImageSection {
    private Uri imageUri;
    private boolean showError;
    private String url;

    public ImageSection(Uri imageUri, boolean showError, String url) {
        this.imageUri = imageUri;
        this.showError = showError;
        this.url = url;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public boolean getShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageSection && Objects.equals(imageUri, ((ImageSection) other).imageUri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageUri);
    }
}
