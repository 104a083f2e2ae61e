/*
 * Holds the details of one exchange request so that, when the change dialog reports a service
 * code, the whole request can go back to the activity in one call.
 */
package com.pelnerix.android.activity.mine;

import com.pelnerix.android.custom.view.EccChangeDialog;

public final class ECCExChangeCommitListener implements EccChangeDialog.EccChange {
    private final ECCExChangeMeibeiActivity activity;
    private final String pid;
    private final String type;
    private final String safeCode;
    private final String amount;
    private final String serve;

    public ECCExChangeCommitListener(ECCExChangeMeibeiActivity activity, String pid, String type, String safeCode, String amount, String serve) {
        this.activity = activity;
        this.pid = pid;
        this.type = type;
        this.safeCode = safeCode;
        this.amount = amount;
        this.serve = serve;
    }

    @Override
    public final void change( int serveCode) {
        activity.commitAfterChange( pid,  type,  safeCode,  amount, serve,  serveCode);

    }
}
