/*
 * Routes every click to DeleteAccountActivity.onErrorToastClick, passing along the clicked view.
 */
package com.miroro.sparkdriver.features.manageAccount;

import android.view.View;

public final class DeleteAccountClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DeleteAccountActivity.onErrorToastClick(view);
    }
}
