/*
 * Acts as a gate screen before MainActivity, with a title, a message, a button and an edit field,
 * all in font.ttf, plus two banner ads. The flag isValid decides what the button does. When it is
 * true, the button loads an interstitial and opens MainActivity. When it is false, the button
 * shows a dialog whose "Yes" choice calls RateApp, which opens a store page and sets isValid, so
 * the next tap gets through. onCreate sets isValid from the accessJson preference and, in the
 * "access" case, also replaces the labels with preference strings.
 */
package lorredor.snap.vous;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Uname extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    /**
     * isValid is false until onCreate or RateApp assigns it. It is read by the button handler at
     * tap time.
     */
    boolean isValid;
    Typeface myTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uname);

        final TextView textView4 = findViewById(R.id.textView4);
        final TextView textView8 = findViewById(R.id.textView8);
        final Button button2 = findViewById(R.id.button2);
        final EditText editText3 = findViewById(R.id.editText3);

        myTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");

        textView4.setTypeface(myTypeface);
        textView8.setTypeface(myTypeface);
        button2.setTypeface(myTypeface);
        editText3.setTypeface(myTypeface);

        // All text and ids for this screen come from the same preferences file the Text screens
        // use. Each value is final so the listeners can capture it.
        SharedPreferences userDetails = getSharedPreferences("OneTeamOneGaol", MODE_PRIVATE);
        final String accessJson = userDetails.getString("accessJson", "");
        final String MainDailogTitle = userDetails.getString("MainDailogTitle", "");
        final String MainDailogMsg = userDetails.getString("MainDailogMsg", "");
        final String Packg2 = userDetails.getString("Packg2", "");
        final String UnameTitle = userDetails.getString("UnameTitle", "");
        final String UnameMsg = userDetails.getString("UnameMsg", "");
        final String UnameBtn = userDetails.getString("UnameBtn", "");
        final String UnameEdit = userDetails.getString("UnameEdit", "");
        final String idinters = userDetails.getString("idinters", "");
        final String idbanner = userDetails.getString("idbanner", "");

        // The listener is attached before isValid is assigned below. That ordering is harmless
        // because the handler reads the field only when tapped, and onCreate finishes before any
        // tap can arrive.
        button2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isValid) {
                            // The interstitial loads asynchronously, so MainActivity opens right
                            // away, and the ad appears from onAdLoaded once it is ready.
                            AdRequest adRequestI = new AdRequest.Builder().build();
                            mInterstitialAd = new InterstitialAd(getApplicationContext());
                            mInterstitialAd.setAdUnitId(idinters);
                            mInterstitialAd.loadAd(adRequestI);
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    showInterstitial();
                                }
                            });
                            Intent intent = new Intent(getApplicationContext(),
                                    MainActivity.class);
                            startActivity(intent);
                        } else {
                            // A ProgressDialog is used here simply as a dialog with a title, a
                            // message and two buttons. The title and message come from
                            // preferences.
                            final ProgressDialog Dialog = new ProgressDialog(Uname.this);
                            Dialog.setTitle(MainDailogTitle);
                            Dialog.setMessage(MainDailogMsg);
                            Dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // RateApp sets isValid to true, so the next press of
                                            // button2 takes the MainActivity branch.
                                            RateApp(Packg2);

                                        }
                                    });
                            Dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Later",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // "Later" only closes the dialog; isValid stays false,
                                            // so the next tap shows the dialog again.
                                            dialog.dismiss();
                                        }
                                    });
                            Dialog.show();
                        }
                    }
                }
        );

        // Trace: with accessJson set to "access", the labels come from the Uname* preferences and
        // isValid is false. The first tap then shows the dialog, "Yes" opens the store page and
        // sets the flag, and a later tap opens MainActivity. Any other value sets isValid to true,
        // so the first tap goes straight through.
        if ("access".equals(accessJson)) {
            isValid = false;
            textView4.setText(UnameTitle);
            textView8.setText(UnameMsg);
            button2.setText(UnameBtn);
            editText3.setHint(UnameEdit);
        } else {
            isValid = true;
        }

        // Unlike the Text screens, both banners here stay visible whatever the preferences hold.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(idbanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(mAdView);

        AdView mAdView2 = new AdView(this);
        mAdView2.setAdSize(AdSize.SMART_BANNER);
        mAdView2.setAdUnitId(idbanner);
        AdRequest adR = new AdRequest.Builder().build();
        mAdView2.loadAd(adR);
        LinearLayout adC = findViewById(R.id.adView2);
        adC.addView(mAdView2);
    }

    /**
     * Reached only through onAdLoaded, after mInterstitialAd has been assigned in the click
     * handler.
     */
    private void showInterstitial() {
        mInterstitialAd.show();
    }

    public void RateApp(String PackgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackgName));
        startActivity(intent);
        isValid = true;
    }

}
