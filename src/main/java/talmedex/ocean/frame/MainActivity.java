/*
 * Inflates activity_main and, on a tap of startbtn, starts FrameGrid_activity with an explicit
 * intent and no extras, leaving this screen on the back stack.
 */
package talmedex.ocean.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen, started from the launcher; its one button opens the frame grid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.startbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FrameGrid_activity.class));
            }
        });
    }
}
