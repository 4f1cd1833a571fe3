// Stand-in for PictureSelector (net.arvin.selector.SelectorHelper): picks pictures through the system picker.
package net.arvin.selector;

import android.app.Activity;
import android.content.Intent;

import net.arvin.selector.uis.SelectorActivity;

public class SelectorHelper {
    /** The result reaches activity's onActivityResult(requestCode, RESULT_OK, data) with the paths under "key_back_pictures". */
    public static void selectPictures(Activity activity, int maxCount, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectorActivity.class).putExtra(SelectorActivity.MAX_COUNT, maxCount), requestCode);
    }
}
