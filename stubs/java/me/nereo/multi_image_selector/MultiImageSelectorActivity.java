// Stand-in for multi-image-selector's picker: checkable list of the Pictures folder's images.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MultiImageSelectorActivity extends Activity {
    /** Names the result extra (default "select_result"); ImageSelector sets "selected_result". */
    public static final String EXTRA_RESULT_KEY = "result_key";
    private final ArrayList<String> mPaths = new ArrayList<>();
    private ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show_camera is never read, so no camera entry appears, unlike the library's grid.
        final Intent in = getIntent();
        final int max = in.getIntExtra("max_select_count", 9);
        boolean multi = in.getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = in.getStringArrayListExtra("default_list");
        for (String path : defaults == null ? new ArrayList<String>() : defaults) {
            if (path != null && !path.isEmpty() && !mPaths.contains(path)) {
                mPaths.add(path);
            }
        }
        int chosen = mPaths.size();
        // Only files directly in the public Pictures folder are listed; the library's picker
        // queries the media store for all images, grouped by folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")
                    && !mPaths.contains(f.getAbsolutePath())) {
                mPaths.add(f.getAbsolutePath());
            }
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : mPaths) {
            names.add(new File(path).getName());
        }
        mList = new ListView(this);
        mList.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < chosen && i < max; i++) {
            mList.setItemChecked(i, true);
        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList.getCheckedItemCount() > max) {
                    mList.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        // Even in single mode the pick returns only on this button; the library returns it on the
        // tap.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                for (int i = 0; i < mPaths.size(); i++) {
                    if (mList.isItemChecked(i)) {
                        result.add(mPaths.get(i));
                    }
                }
                String key = in.getStringExtra(EXTRA_RESULT_KEY);
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(key != null ? key : "select_result", result));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mList, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(ok, -1, -2);
        setContentView(root);
    }
}
