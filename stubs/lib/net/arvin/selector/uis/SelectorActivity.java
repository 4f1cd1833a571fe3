// Stand-in for PictureSelector (net.arvin.selector.uis.SelectorActivity): runs the system image picker and returns file paths.
package net.arvin.selector.uis;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectorActivity extends Activity {
    public static final String MAX_COUNT = "max_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_COUNT, 1) > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<String> paths = new ArrayList<>();
            try {
                for (Uri uri : uris.subList(0, Math.min(uris.size(), getIntent().getIntExtra(MAX_COUNT, 1)))) paths.add(toPath(uri));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("key_back_pictures", paths));
            } catch (IOException e) {
                Log.w("SelectorActivity", "cannot read picked picture", e);
            }
        }
        finish();
    }

    /** Callers need a file path: a file uri is used as it is, other content is copied to a cache file. */
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = File.createTempFile("picked", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getPath();
    }
}
