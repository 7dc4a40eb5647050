package kalyan786.matka_;

import android.app.Activity;
import android.app.Dialog;

/** The progress dialog shown while a request is under way. */
public class ViewDialog {

    private final Dialog dialog;

    public ViewDialog(Activity activity) {
        dialog = new Dialog(activity);
        // Back and outside taps cannot dismiss it; only hideDialog does, so every request path
        // must call it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
