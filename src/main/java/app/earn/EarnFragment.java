package app.earn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galmenia.aio.Everycash.CollectReward;
import com.galmenia.aio.Everycash.EverycashActivity;
import com.galmenia.aio.Everycash.FlipCardActivity;
import com.galmenia.aio.Everycash.OfferActivity;
import com.galmenia.aio.Everycash.WatchVideoActivity;
import com.galmenia.everykart.R;

import app.auth.SignupForm;

/**
 * The Earn tab, shown in frame_container once the user is signed in; each button opens one of the
 * earning screens. Every sign-up and login leads here, so the user's account is read at once.
 */
public class EarnFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.earn_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SignupForm.getInstance(getActivity()).execute();
        openOnClick(view.findViewById(R.id.everycash), EverycashActivity.class);
        openOnClick(view.findViewById(R.id.collect), CollectReward.class);
        openOnClick(view.findViewById(R.id.flip), FlipCardActivity.class);
        openOnClick(view.findViewById(R.id.watch), WatchVideoActivity.class);
        openOnClick(view.findViewById(R.id.offer), OfferActivity.class);
    }

    public final void openOnClick(View button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
