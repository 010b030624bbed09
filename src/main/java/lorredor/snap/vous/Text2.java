/*
 * Displays the asset text2.txt in the common text layout with font.ttf applied, and fills the two
 * banner containers. The banner and interstitial unit ids come from the "OneTeamOneGaol"
 * preferences. A tap on button1 begins loading an interstitial and moves on to Text3. The flow
 * matches Text1: the asset is read, then preferences are read, then the listener and banners are
 * set up, all inside onCreate.
 */
package lorredor.snap.vous;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Text2 extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    InputStream is;
    BufferedReader reader;
    String result;
    StringBuilder sb;
    TextView Text;
    Typeface myTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text);
        myTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        Button btnd = findViewById(R.id.button1);
        btnd.setTypeface(myTypeface);

        // If opening or reading text2.txt throws, the catch swallows it. The TextView then shows
        // whatever the layout defines, without the custom font, and the ad setup below still runs.
        try {
            result = "";
            sb = new StringBuilder();
            is = getAssets().open("text2.txt");
            // The stream is decoded as UTF-8; "UTF8" is a recognised alias for that charset.
            reader = new BufferedReader(new InputStreamReader(
                    is, "UTF8"));
            if (is != null) {
                // Each line loses its terminator in readLine and gets "\n" appended here. So
                // "x\ny" with no final newline is shown as "x\ny\n", and an empty asset gives an
                // empty text.
                while ((result = reader.readLine()) != null) {
                    sb.append(result + "\n");
                }
            }

            Text = findViewById(R.id.textView2);
            Text.setTypeface(myTypeface);
            Text.setText(sb);
            is.close();
        } catch (IOException e) {

        }

        // The same preference keys are read by all the Text screens. The final locals are captured
        // by the click listener.
        SharedPreferences userDetails = getSharedPreferences("OneTeamOneGaol", MODE_PRIVATE);
        String AccessPackage = userDetails.getString("AccessPackage", "");
        userDetails.getString("ShowHideX", "");
        final String idinters = userDetails.getString("idinters", "");
        final String idbanner = userDetails.getString("idbanner", "");

        Button button = findViewById(R.id.button2);

        btnd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new interstitial is created and loaded on every tap. Because loading
                        // runs asynchronously, Text3 is started immediately, and onAdLoaded shows
                        // the ad once it arrives.
                        AdRequest adRequestI = new AdRequest.Builder().build();
                        mInterstitialAd = new InterstitialAd(getApplicationContext());
                        mInterstitialAd.setAdUnitId(idinters);
                        mInterstitialAd.loadAd(adRequestI);
                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                showInterstitial();
                            }
                        });
                        Intent intent = new Intent(Text2.this,
                                Text3.class);
                        startActivity(intent);
                    }
                }
        );

        // Two separate AdViews share the single banner unit id, and each sends its own request.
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

        // Only the first banner, in the adView container, is hidden when AccessPackage is
        // "access"; the second stays visible either way.
        if ("access".equals(AccessPackage)) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only from onAdLoaded, when the click handler has already stored the ad in
     * mInterstitialAd.
     */
    private void showInterstitial() {
        mInterstitialAd.show();
    }
}
