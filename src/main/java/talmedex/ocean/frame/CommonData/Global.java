package talmedex.ocean.frame.CommonData;

import android.app.Application;

/**
 * The app's Application, named in the manifest; FrameActivity keeps a reference to it.
 */
public class Global extends Application {
}
