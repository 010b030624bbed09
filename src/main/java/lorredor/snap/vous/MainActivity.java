package lorredor.snap.vous;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main screen, opened from Uname. Its one button, in font.ttf like the other screens' buttons,
 * opens Text1, the first of the five text screens.
 */
public class MainActivity extends AppCompatActivity {

    Typeface myTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Loaded from assets on each onCreate; the button must use it so its font matches the
        // buttons of the other screens.
        myTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        Button btnd = findViewById(R.id.button1);
        btnd.setTypeface(myTypeface);

        btnd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The explicit intent names Text1, so this button always opens the first
                        // text screen, as TextScreensTest checks.
                        Intent intent = new Intent(MainActivity.this,
                                Text1.class);
                        startActivity(intent);
                    }
                }
        );
    }
}
