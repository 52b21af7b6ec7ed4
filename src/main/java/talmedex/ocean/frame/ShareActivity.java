/*
 * Builds a File from the "Urisaved" extra, decodes it into shareimg as a preview, and on a tap of
 * sharebtn sends an ACTION_SEND intent carrying a file Uri to that same file, wrapped in a chooser
 * titled "Share Image".
 */
package talmedex.ocean.frame;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture that FrameActivity saved ("Urisaved" holds its path) and hands the file on
 * to another app through a share chooser.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The extra must be present: new File(null) throws NullPointerException.
        final File file = new File(getIntent().getStringExtra("Urisaved"));
        ImageView shareimg = (ImageView) findViewById(R.id.shareimg);
        // decodeFile returns null for a file that is missing or cannot be decoded.
        shareimg.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.sharebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The file, not the decoded bitmap, is shared, so the receiver gets the saved
                // bytes unchanged.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
