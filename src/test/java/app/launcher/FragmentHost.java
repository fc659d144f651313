package app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galmenia.everykart.R;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

// Test host for the sign-in fragments: a plain activity whose frame_container they replace each
// other in, as HomeActivity's does.
public final class FragmentHost {

    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.frame_container);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
        return activity;
    }

    public static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // Clicks the Google button and hands back the stand-in's sign-in result
    public static void signInWithGoogle(Activity activity) {
        activity.findViewById(R.id.google_sign).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    // A user the backend replacement already holds
    public static Map<String, String> user(String email, String password, String referralCode, int coins) {
        Map<String, String> user = new HashMap<>();
        user.put("name", "Known");
        user.put("email", email);
        user.put("password", password);
        user.put("referralCode", referralCode);
        user.put("coins", String.valueOf(coins));
        user.put("lifeTimeEarning", String.valueOf(coins));
        user.put("disabled", "0");
        return user;
    }
}
