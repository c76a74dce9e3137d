/*
 * Stand-in for the media picker's screen, which no registry serves; written from its callers.
 * Lists the image files in the device's Pictures folder; the user picks one, or several where the
 * options allow it, and "完成" returns them (with nothing picked, it returns nothing).
 */
package mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediapicker.MediaItem;
import mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {
    private static final String EXTRA_OPTIONS = "mediapicker.options";
    private static final String EXTRA_SELECTED = "mediapicker.selected";

    public static void open(Activity activity, int requestCode, MediaOptions options, boolean takePhoto) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<MediaItem> getMediaItemSelected(Intent data) {
        return (ArrayList<MediaItem>) data.getSerializableExtra(EXTRA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        final List<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        final ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(options.canSelectMultiPhoto ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_checked, paths));
        for (MediaItem item : options.mediaListSelected) {
            if (paths.contains(item.getPathOrigin(this))) {
                list.setItemChecked(paths.indexOf(item.getPathOrigin(this)), true);
            }
        }
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<MediaItem> selected = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) {
                    selected.add(new MediaItem(paths.get(i)));
                }
            }
            if (!selected.isEmpty()) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED, selected));
            }
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
