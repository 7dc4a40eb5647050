package kalyan786.matka_;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers every screen shares: the backend address, the "sara777" preferences, logging, toasts,
 * request queues and the yyyy-MM-dd dates that the history screens send.
 */
public class Common {

    /** Address of the PHP backend, ending in "/"; tests and the start command point it at theirs. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /**
     * Kept for the preferences and toasts, so an Activity passed here stays referenced as long as
     * this object lives.
     */
    private final Context context;

    public Common(Context context) {
        this.context = context;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Every screen opens the same "sara777" file, so keys such as "mobile" and "wallet" written by
     * one screen are read by the others.
     */
    public SharedPreferences getPreference() {
        return context.getSharedPreferences("sara777", Context.MODE_PRIVATE);
    }

    public void printLog(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d("matka", String.valueOf(message));
    }

    /** Safe from any thread: the toast is shown on the main looper. */
    public void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /** A Volley queue for one request: it stops its threads once that request has finished. */
    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                // Without this stop, every call would leave Volley's cache and network threads
                // running after its request is done.
                queue.stop();
            }
        });
        return queue;
    }

    public String getCurrentDate() {
        return format(Calendar.getInstance());
    }

    public String getFirstDateOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // The time of day stays as it is, which does not matter because only the date is
        // formatted.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        // A new formatter on each call, as SimpleDateFormat is not thread-safe; Locale.ENGLISH
        // keeps the digits ASCII under any device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }
}
